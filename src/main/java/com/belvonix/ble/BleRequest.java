/*
 * Base for queued BLE operations. Each request ends exactly once through notifyFail, notifyInvalid
 * or notifySuccess, guarded by finished, and notifyBefore fires at most once under its own flag.
 * Immediate callbacks run synchronously on the caller's thread; the others are posted to the
 * fallback handler's callbackHandler, and any Throwable they throw is logged. setHandler must be
 * called before enqueue or any notify method, because those cast the handlers to
 * BleManagerHandler.
 */
package com.belvonix.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.ConditionVariable;
import android.util.Log;

import java.util.Deque;

/**
 * 描述：Ble 请求
 */
public abstract class BleRequest {
    public final int type;
    public final BluetoothGattCharacteristic characteristic;
    /**
     * Set by the first terminal notification; later fail, invalid or success calls return without
     * effect.
     */
    public boolean finished;
    public BleHandler handler;
    /**
     * Keeps the first handler ever set, so later setHandler calls change handler but not where
     * callbacks are posted.
     */
    public BleHandler fallbackHandler;
    /**
     * Separate from finished, so a before-notification can still be posted after the request has
     * ended.
     */
    public boolean beforeNotified;

    public AfterCallback afterCallback;
    public BeforeCallback beforeCallback;
    public InvalidCallback invalidCallback;
    public DeviceFoundCallback successCallback;
    public FailCallback failCallback;

    // 立即执行回调
    public DeviceFoundCallback immediateSuccessCallback;
    /**
     * Run directly on the notifying thread before the posted callbacks.
     */
    public FailCallback immediateFailCallback;

    {
        new ConditionVariable(true);
    }

    public BleRequest(int type) {
        this.type = type;
        this.characteristic = null;
    }

    public BleRequest(int type, BluetoothGattCharacteristic characteristic) {
        this.type = type;
        this.characteristic = characteristic;
    }

    public BleRequest setHandler(BleHandler handler) {
        this.handler = handler;
        if (fallbackHandler == null)
            fallbackHandler = handler;
        return this;
    }

    /**
     * Goes to the handler's pendingQueue when that is non-null, otherwise to requestQueue, and
     * then asks the handler to process the next request.
     */
    public void enqueue() {
        BleManagerHandler bleHandler = (BleManagerHandler) this.handler;
        Deque<BleRequest> queue = bleHandler.pendingQueue;
        (queue == null ? bleHandler.requestQueue : queue).add(this);
        bleHandler.processNext(false);
    }

    /**
     * The immediate callback runs at once; the fail and after callbacks run later, in that order,
     * on the callback handler.
     */
    public void notifyFail(final BluetoothDevice device, final int status) {
        if (finished) return;
        finished = true;

        if (immediateFailCallback != null)
            immediateFailCallback.onFail(device, status);

        ((BleManagerHandler) fallbackHandler).callbackHandler.post(() -> {
            if (failCallback != null) {
                try {
                    failCallback.onFail(device, status);
                } catch (Throwable t) {
                    Log.e("Request", "Exception in Fail callback", t);
                }
            }
            if (afterCallback != null) {
                try {
                    afterCallback.onAfter(device);
                } catch (Throwable t) {
                    Log.e("Request", "Exception in After callback", t);
                }
            }
        });
    }

    /**
     * Unlike fail and success, this runs no immediate or after callback.
     */
    public void notifyInvalid() {
        if (finished) return;
        finished = true;

        ((BleManagerHandler) fallbackHandler).callbackHandler.post(() -> {
            if (invalidCallback != null) {
                try {
                    invalidCallback.onInvalid();
                } catch (Throwable t) {
                    Log.e("Request", "Exception in Invalid Request callback", t);
                }
            }
        });
    }

    public void notifyBefore(BluetoothDevice device) {
        if (beforeNotified) return;
        beforeNotified = true;
        ((BleManagerHandler) fallbackHandler).callbackHandler.post(() -> {
            if (beforeCallback != null) {
                try {
                    beforeCallback.onDeviceEvent(device);
                } catch (Throwable t) {
                    Log.e("Request", "Exception in Before callback", t);
                }
            }
        });
    }

    /**
     * Returns false, calling nothing, when the request already ended; otherwise runs the immediate
     * callback, then posts success followed by after.
     */
    public boolean notifySuccess(final BluetoothDevice device) {
        if (finished) {
            return false;
        }
        finished = true;

        if (immediateSuccessCallback != null)
            immediateSuccessCallback.onDeviceFound(device);

        ((BleManagerHandler) fallbackHandler).callbackHandler.post(() -> {
            if (successCallback != null) {
                try {
                    successCallback.onDeviceFound(device);
                } catch (Throwable t) {
                    Log.e("Request", "Exception in Success callback", t);
                }
            }
            if (afterCallback != null) {
                try {
                    afterCallback.onAfter(device);
                } catch (Throwable t) {
                    Log.e("Request", "Exception in After callback", t);
                }
            }
        });
        return true;
    }
}
