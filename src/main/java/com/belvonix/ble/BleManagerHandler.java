package com.belvonix.ble;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.Deque;
import java.util.LinkedList;

/**
 * Runs requests one at a time, in order, on its own thread; callbacks go to callbackHandler
 * (the main thread unless given). A request queue (type 1) runs its grouped requests first.
 * What a request does on the device is up to the subclass (perform).
 */
public abstract class BleManagerHandler extends BleHandler {
    public final Deque<BleRequest> requestQueue = new LinkedList<>();
    /** While set, new requests are collected here (a group being built) instead of requestQueue. */
    public Deque<BleRequest> pendingQueue;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Handler callbackHandler = mainHandler;
    public final Handler handler;
    private BleRequest current;

    public BleManagerHandler() {
        HandlerThread thread = new HandlerThread("ble-requests");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    /** The device requests run against, or null when none is connected. */
    public abstract BluetoothDevice getDevice();

    /** Runs the request on the device; true when it succeeded. */
    public abstract boolean perform(BleRequest request);

    /** Starts the next request, unless one is running (force starts it anyway). */
    public void processNext(boolean force) {
        handler.post(() -> {
            if (current != null && !current.finished && !force) return;
            BleRequest next;
            synchronized (requestQueue) {
                next = requestQueue.poll();
                while (next instanceof BleRequestQueue) {
                    Deque<BleRequest> group = ((BleRequestQueue) next).pendingRequests;
                    while (!group.isEmpty()) requestQueue.addFirst(group.pollLast());
                    next = requestQueue.poll();
                }
            }
            current = next;
            if (next == null) return;
            BluetoothDevice device = getDevice();
            if (device == null) {
                next.notifyInvalid();
            } else {
                next.notifyBefore(device);
                if (perform(next)) next.notifySuccess(device);
                else next.notifyFail(device, -1);
            }
            processNext(false);
        });
    }
}
