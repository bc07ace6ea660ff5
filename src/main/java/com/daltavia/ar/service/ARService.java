/*
 * Runs an Android bound service that links a USB-attached AR glass sensor and a presentation
 * display to client apps over Binder and to a native library. Clients bind with the service
 * action, register IARCallback listeners and call the IARServiceApi stub. Lock, recenter and query
 * calls go straight to native code on the binder thread, while touch, key and parameter calls and
 * every callback fan-out are posted to a main-looper Handler. ARSensor reports device discovery,
 * raw data, glass state and mode through the listener methods, and DisplayManager events keep
 * mGlassDisplay current. onCreate sets up the display manager, the sensor and the native side, and
 * onDestroy tears them down.
 */
package com.daltavia.ar.service;

import android.app.ActivityOptions;
import android.app.Service;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.Log;
import android.view.Display;

import com.daltavia.ar.ARSharing;
import com.daltavia.ar.IARCallback;
import com.daltavia.ar.IARServiceApi;
import com.daltavia.ar.data.FosXRGlassState;

import java.io.IOException;

public class ARService extends Service implements DisplayManager.DisplayListener, ARSensor.OnARSensorListener {
    final String TAG = "[FosXR]XRService";
    /**
     * Holds the registered client callbacks, and RemoteCallbackList drops a client whose process
     * dies. Each fan-out in mHandler wraps its loop in beginBroadcast and finishBroadcast, which
     * is sound only because all of them run on the one main-thread Handler and never overlap.
     */
    final RemoteCallbackList<IARCallback> mCallbacks = new RemoteCallbackList<>();

    private ARSensor mARSensor;
    /**
     * The current glass display, or null when none was found or it was removed. It is set in
     * onCreate, onDisplayAdded and lazily in GetGlassDisplayId, and it is read by binder threads
     * as well as the main thread.
     */
    private Display mGlassDisplay;
    private DisplayManager mDisplayManager;

    /**
     * Hands out the API binder only when the bind intent carries ARSharing.SERVICE_ACTION; any
     * other action gets null, so that client receives no interface.
     */
    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "onBind: " + intent + ", action: " + intent.getAction());
        if (ARSharing.SERVICE_ACTION.equals(intent.getAction())) {
            return mInternalBinder;
        }
        return null;
    }

    /**
     * Returns the default, false, so onRebind is not called when clients bind again.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * When the task is removed, the sensor leaves AR mode before the task-removed broadcast is
     * sent.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        //关闭AR相关.
        if (mARSensor != null) {
            mARSensor.exit();
        }
        sendBroadcast(new Intent("com.daltavia.task.removed"));
    }

    /**
     * Packs the USB identifiers into one array in the fixed order pid, vid, fd, busnum, devnum, so
     * nativeInitSensor reads them by index. For example, pid 5, vid 7, fd 42, bus 1 and dev 3
     * become {5, 7, 42, 1, 3}.
     */
    @Override
    public void onDeviceFound(int pid, int vid, int fd, int busnum, int devnum, final String devpath) {
        Log.d(TAG, "onDeviceFound: pid: " + pid + ", vid: " + vid + ", fd" + fd);
        nativeInitSensor(new int[]{pid, vid, fd, busnum, devnum}, devpath);
    }

    /**
     * Forwards sensor samples to native code on whatever thread ARSensor calls from, without going
     * through mHandler, so samples are not queued behind callback fan-outs.
     */
    @Override
    public void onRevData(int[] data, int dataLength) {
        nativeRevRawData(data, dataLength);
    }

    /**
     * Ignores the change when no valid glass display is known, because the message needs the
     * display's name and id. Otherwise it posts MSG_NOTIFY_GLASS_STATE with the name as obj, the
     * id as arg1 and the CONNECT or DISCONNECT ordinal as arg2; mHandler passes these unchanged to
     * OnXRGlassStateChanged.
     */
    @Override
    public void onGlassStateChanged(boolean connect) {
        if (mGlassDisplay == null || !mGlassDisplay.isValid()) {
            Log.e(TAG, "onGlassStateChanged: [connected:" + connect + "]display not use.");
            return;
        }
        Log.d(TAG, "onGlassStateChanged: [connected:" + connect + "]" + mGlassDisplay + ", displayId: " + mGlassDisplay);
        Message msg = mHandler.obtainMessage(MSG_NOTIFY_GLASS_STATE, mGlassDisplay.getName());
        msg.arg1 = mGlassDisplay.getDisplayId();
        // Glass states travel as enum ordinals, so reordering FosXRGlassState changes the numbers
        // clients receive.
        msg.arg2 = connect ? FosXRGlassState.CONNECT.ordinal() : FosXRGlassState.DISCONNECT.ordinal();
        msg.sendToTarget();
    }

    /**
     * Posts the mode to mHandler, which reports it to every callback through OnXRGlassMode on the
     * main thread.
     */
    @Override
    public void onGlassMode(int mode) {
        Message msg = mHandler.obtainMessage(ARService.GET_DEVICE_MODE);
        msg.arg1 = mode;
        msg.sendToTarget();
    }

    /**
     * Carries a virtual-controller touch through Message.obj, since a Message holds only two int
     * arguments and x and y are floats.
     */
    static final class VCtrlTouchEvent {
        int action;
        float x, y;

        public VCtrlTouchEvent(int action, float x, float y) {
            this.action = action;
            this.x = x;
            this.y = y;
        }
    }

    /**
     * Carries a virtual-controller key action and keycode through Message.obj to mHandler, which
     * unpacks both for nativeUpdateVirtualCtrlKeyState.
     */
    static final class VCTrlKeyEvent {
        int action;
        int keycode;

        public VCTrlKeyEvent(int action, int keycode) {
            this.action = action;
            this.keycode = keycode;
        }
    }

    /**
     * Relays a scan status to clients through OnScanStatus, passing the value unchanged in arg1.
     */
    public void onScanStatus(int status) {
        Message msg = mHandler.obtainMessage(ARService.NIO_SCAN_STATUS);
        msg.arg1 = status;
        msg.sendToTarget();
    }

    /**
     * Name and MAC travel in a Bundle under the keys NAME and MAC, which the NIO_DEVICE_FOUND case
     * reads back, so the keys must match on both sides.
     */
    public void onDeviceResult(String deviceName, String mac) {
        Message msg = mHandler.obtainMessage(ARService.NIO_DEVICE_FOUND);
        Bundle nameMacBundle = new Bundle();
        nameMacBundle.putString("NAME", deviceName);
        nameMacBundle.putString("MAC", mac);
        msg.setData(nameMacBundle);
        msg.sendToTarget();
    }

    /**
     * Uses the same Bundle layout as onDeviceResult, adds the status in arg1, and is delivered
     * through OnDeviceStatus.
     */
    public void onDeviceStatus(int status, String deviceName, String mac) {
        //notify device status
        Message msg = mHandler.obtainMessage(ARService.NIO_DEVICE_STATUS);
        msg.arg1 = status;
        Bundle nameMacBundle = new Bundle();
        nameMacBundle.putString("NAME", deviceName);
        nameMacBundle.putString("MAC", mac);
        msg.setData(nameMacBundle);
        msg.sendToTarget();

    }

    /**
     * Message codes for mHandler. They share one switch, so every value must stay distinct, and
     * the current ones (1, 4 to 7, 101, 102, 1000, 1001, 2000) are.
     */
    private static final int HANDLE_BROADCAST_MSG = 1;

    private static final int MSG_START_APP_INTENT = 1000;
    private static final int MSG_VIRTUAL_CTRL_TOUCH = 101;
    private static final int MSG_VIRTUAL_CTRL_KEY = 102;

    private static final int MSG_NOTIFY_GLASS_STATE = 2000;
    private static final int MSG_SEND_PARAM_I = 1001;
    private static final int NIO_SCAN_STATUS = 4;
    private static final int NIO_DEVICE_FOUND = 5;
    private static final int NIO_DEVICE_STATUS = 6;
    private static final int GET_DEVICE_MODE = 7;

    /**
     * Start requests are only logged. START_NOT_STICKY tells the system not to recreate the
     * service after killing it unless new start intents are pending.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "Received start id " + startId + ": " + intent);
        return START_NOT_STICKY;
    }

    /**
     * The display manager must be set before FindGlassDisplay, which queries it. The listener is
     * registered on mHandler, so display events arrive on the main thread; mHandler already exists
     * here because field initializers run before any lifecycle call. The sensor listener is
     * attached before start is called, and nativeInit runs last.
     */
    @Override
    public void onCreate() {
        if (mDisplayManager == null) {
            mDisplayManager = (DisplayManager) getApplicationContext().getSystemService(DISPLAY_SERVICE);
            mDisplayManager.registerDisplayListener(this, mHandler);
            mGlassDisplay = FindGlassDisplay();
            Log.d(TAG, "onCreate: Glass Display: " + mGlassDisplay);
        }
        mARSensor = ARSensor.getInstance(this);
        mARSensor.setOnARSensorListener(this);
        mARSensor.start();

        nativeInit();

    }

    /**
     * Display events stop first, then kill drops every client callback so no later fan-out reaches
     * them. The sensor is closed and native sensor state released before the native side is
     * destroyed. mARSensor is nulled so that later binder calls take their null branches.
     */
    @Override
    public void onDestroy() {
        if (mDisplayManager != null) {
            mDisplayManager.unregisterDisplayListener(this);
            mDisplayManager = null;
        }

        mCallbacks.kill();
        if (mARSensor != null) {
            mARSensor.close();
        }
        mARSensor = null;
        nativeReleaseSensor();
        nativeDestroy();

    }

    /**
     * Returns the glass display id, or -1 when none is known, which StartApplicationGlass treats
     * as failure.
     */
    private int getGlassIdImpl(Intent intent) {
        return (mGlassDisplay != null) ? mGlassDisplay.getDisplayId() : -1;
    }

    /**
     * Builds ActivityOptions that target the glass display, as a Bundle a client can pass to
     * startActivity, or null when no glass display is known.
     */
    private Bundle getGlassBundleImpl(Intent intent) {
        return (mGlassDisplay != null) ? ActivityOptions.makeBasic().setLaunchDisplayId(mGlassDisplay.getDisplayId()).toBundle() : null;
    }

    /**
     * Binder methods run on binder threads. Controller input and parameter calls are posted to
     * mHandler, so native code receives them in order on the main thread. Lock, recenter,
     * hand-position and shared-memory calls invoke native code directly from the binder thread.
     */
    private final IARServiceApi.Stub mInternalBinder = new IARServiceApi.Stub() {

        // Null callbacks are ignored rather than registered.
        @Override
        public void registerCallback(IARCallback cb) throws RemoteException {
            if (cb != null) mCallbacks.register(cb);
        }

        @Override
        public void unregisterCallback(IARCallback cb) throws RemoteException {
            if (cb != null) mCallbacks.unregister(cb);
        }

        // Wraps the touch in a VCtrlTouchEvent and queues it, so the caller returns before native
        // code sees it.
        @Override
        public void SendVirtualControllerPos(int action, float x, float y) throws RemoteException {
            mHandler.obtainMessage(ARService.MSG_VIRTUAL_CTRL_TOUCH, new VCtrlTouchEvent(action, x, y)).sendToTarget();
        }

        @Override
        public void SendVirtualControllerKey(int action, int keyCode) throws RemoteException {
            mHandler.obtainMessage(ARService.MSG_VIRTUAL_CTRL_KEY, new VCTrlKeyEvent(action, keyCode)).sendToTarget();
        }

        @Override
        public Bundle getGlassBundle(Intent intent) throws RemoteException {
            return getGlassBundleImpl(intent);
        }

        @Override
        public void RecenterSensor() throws RemoteException {
            nativeRecenter();
        }

        // paramID and value go in arg1 and arg2, which the MSG_SEND_PARAM_I case hands to
        // nativeSetParameterI in that order.
        @Override
        public void sendParameterI(int paramID, int value) throws RemoteException {
            mHandler.obtainMessage(ARService.MSG_SEND_PARAM_I, paramID, value).sendToTarget();
        }


        @Override
        public boolean StartScan(int timeout) throws RemoteException {
            return false;
        }

        @Override
        public boolean StopScan() throws RemoteException {
            return false;
        }

        @Override
        public boolean Connect(String mac) throws RemoteException {
            return false;
        }

        @Override
        public boolean Disconnect(String mac) throws RemoteException {
            return false;
        }

        @Override
        public boolean IsScanning() throws RemoteException {
            return false;
        }

        @Override
        public String[] GetConnectedInfo() throws RemoteException {
            return null;
        }

        // Lets one client relay a what and value pair to every registered callback, including the
        // sender if it registered, through OnRevBroadcastMessage on the main thread.
        @Override
        public void broadcastMessage(int what, int value) throws RemoteException {
            mHandler.obtainMessage(HANDLE_BROADCAST_MSG, what, value).sendToTarget();
        }


        @Override
        public void LockScreen() throws RemoteException {
            nativeLockScreen();
        }

        @Override
        public void UnLockScreen() throws RemoteException {
            nativeUnLockScreen();
        }

        @Override
        public void LockHeadTracker() throws RemoteException {
            nativeLockHeadTracker();
        }

        @Override
        public void UnLockHeadTracker() throws RemoteException {
            nativeUnLockHeadTracker();
        }

        @Override
        public boolean IsLockScreen() throws RemoteException {
            return nativeIsLockScreen();
        }

        @Override
        public boolean IsLockHeadTracker() throws RemoteException {
            return nativeIsLockHeadTracker();
        }

        // Searches for the glass display again when none is cached, so a client can get an id even
        // if no display event arrived. It still returns -1 when no suitable display exists.
        @Override
        public int GetGlassDisplayId() throws RemoteException {
            if (mGlassDisplay == null) {
                mGlassDisplay = FindGlassDisplay();
            }
            return (mGlassDisplay != null) ? mGlassDisplay.getDisplayId() : -1;
        }

        @Override
        public void SetControlSize(float size1, float size2) throws RemoteException {
            nativeSetControlSize(size1, size2);
        }

        @Override
        public void SetGlassMode(int mode) throws RemoteException {
            if (mARSensor != null) {
                mARSensor.setGlassMode(mode);
            }
        }

        // Maps the sensor's boolean mode to 1 for true and 0 for false, and returns -1 when there
        // is no sensor, so callers can tell the absent case apart.
        @Override
        public int GetGlassMode() throws RemoteException {
            if (mARSensor != null) {
                return mARSensor.getXRGlassMode() == true ? 1 : 0;
            }
            return -1;
        }

        // Wraps the native shared-memory descriptor for the given id in a ParcelFileDescriptor
        // that Binder can pass to the client. If fromFd throws IOException, the error is logged
        // and null is returned.
        @Override
        public ParcelFileDescriptor acquireMemory(int id) throws RemoteException {
            int fd = nativeGetSharedMemFd(id);
            try {
                return ParcelFileDescriptor.fromFd(fd);
            } catch (IOException e) {
                Log.e(TAG, "acquireMemory: ", e);
            }
            return null;
        }

        @Override
        public void SetHandPos(int pos) throws RemoteException {
            nativeSetHandPos(pos);
        }

        @Override
        public int GetHandPos() throws RemoteException {
            return nativeGetHandPos();
        }

        // Checks run from broadest to narrowest. No valid display gives DISCONNECT, and a display
        // without a sensor that holds permission gives ADD. Only a valid display plus a permitted
        // sensor gives CONNECT; unlike onDisplayAdded, AR mode is not checked here.
        @Override
        public int GetXRGlassState() throws RemoteException {
            if (mGlassDisplay == null || !mGlassDisplay.isValid()) {
                return FosXRGlassState.DISCONNECT.ordinal();
            }
            if (mARSensor == null || !mARSensor.hasPermission()) {
                return FosXRGlassState.ADD.ordinal();
            }
            return FosXRGlassState.CONNECT.ordinal();
        }

        @Override
        public boolean EnterAR() throws RemoteException {
            Log.i(TAG, "EnterAR: sensor = " + mARSensor);
            return (mARSensor != null) ? mARSensor.enter() : false;
        }

        @Override
        public void SetXRGlassBackLight(int value) throws RemoteException {
            if (mARSensor != null) {
                mARSensor.setGlassBackLight(value);
            }
        }

        @Override
        public boolean ExitAR() throws RemoteException {
            return (mARSensor != null) ? mARSensor.exit() : false;
        }

        @Override
        public void ReleaseUSB() throws RemoteException {
            if (mARSensor != null) {
                mARSensor.release();
            }
        }


    };

    /**
     * Launches the intent on the glass display. It is reached from the MSG_START_APP_INTENT case
     * or called directly. FLAG_ACTIVITY_NEW_TASK is added because an activity started from a
     * Service context needs a new task. For example, with glass display id 2 the options target
     * display 2 and true is returned; with no display, id -1 returns false before anything starts.
     */
    public boolean StartApplicationGlass(final Intent intent) {
        int displayId = getGlassIdImpl(intent);
        if (displayId < 0) {
            return false;
        }
        Bundle displayBundle = ActivityOptions.makeBasic().setLaunchDisplayId(displayId).toBundle();
        if (displayBundle == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent, displayBundle);
        return true;
    }

    /**
     * Display property changes are ignored; only add and remove events update mGlassDisplay.
     */
    @Override
    public void onDisplayChanged(int displayId) {

    }

    /**
     * Rescans all presentation displays rather than using displayId, so the cached display is
     * whatever FindGlassDisplay picks, and the event is dropped when nothing suitable exists. The
     * reported state is CONNECT only when the sensor exists, holds permission and is in AR mode,
     * and ADD otherwise. ARSensor.start is then called again.
     */
    @Override
    public void onDisplayAdded(int displayId) {
        Display display = FindGlassDisplay();
        if (display == null || !display.isValid()) {
            return;
        }
        Log.d(TAG, "onDisplayAdded: Glass Display: " + display + ", displayId: " + displayId);
        mGlassDisplay = display;
        Message msg = mHandler.obtainMessage(MSG_NOTIFY_GLASS_STATE, display.getName());
        msg.arg1 = display.getDisplayId();
        msg.arg2 = (mARSensor != null && mARSensor.hasPermission() && mARSensor.isARMode()) ? FosXRGlassState.CONNECT.ordinal() : FosXRGlassState.ADD.ordinal();
        msg.sendToTarget();
        if (mARSensor != null) {
            mARSensor.start();
        }
    }

    /**
     * While the sensor holds permission, the removal is ignored and mGlassDisplay is kept.
     * Otherwise only the cached glass display counts: it is cleared before DISCONNECT is posted,
     * and its name and id come from the saved reference because mGlassDisplay is null by then.
     */
    @Override
    public void onDisplayRemoved(int displayId) {
        if (mARSensor != null && mARSensor.hasPermission()) {
            return;
        }
        Log.d(TAG, "onDisplayRemoved: " + mDisplayManager.getDisplay(displayId));

        if (mGlassDisplay != null && mGlassDisplay.getDisplayId() == displayId) {
            Log.d(TAG, "onDisplayRemoved: Glass Display Removed: " + mGlassDisplay);
            Display display = mGlassDisplay;
            mGlassDisplay = null;
            Message msg = mHandler.obtainMessage(MSG_NOTIFY_GLASS_STATE, display.getName());
            msg.arg1 = display.getDisplayId();
            msg.arg2 = FosXRGlassState.DISCONNECT.ordinal();
            msg.sendToTarget();
        }
    }

    /**
     * Returns the first valid presentation-category display whose name does not start with vds, in
     * the order DisplayManager lists them, or null when none matches. It requires mDisplayManager
     * to be set.
     */
    private Display FindGlassDisplay() {
        Display[] displays = mDisplayManager.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION);
        Log.d(TAG, "FindGlassDisplay From Displays: " + displays.length);
        for (Display d : displays) {
            if (d != null && d.isValid()) {
                String name = d.getName();
                if (!name.startsWith("vds")) {
                    Log.d(TAG, "Found Glass Display: " + d);
                    return d;
                }
            }
        }
        return null;
    }

    /**
     * Passes the connection state to native code as 1 for connected and 0 otherwise.
     */
    public void updateCtrlStatus(boolean connected) {
        nativeUpdateCtrlStatus(connected ? 1 : 0);
    }

    /**
     * The key always reaches native code first, and any recenter follows on the same thread.
     */
    public void updateCtrlKey(int action, int keycode) {
        nativeUpdateCtrlKey(action, keycode);
        // key down of keycode 110 recenters the sensor
        if (action == 0 && keycode == 110) {
            nativeRecenter();
        }
    }


    public void updateCtrlTouch(int action, float[] touch_pos) {
        nativeUpdateCtrlTouch(action, touch_pos);
    }

    public void updateCtrlQuaternion(float[] quaternion) {
        nativeUpdateCtrlQuaternion(quaternion);
    }

    /**
     * Bound to the main looper, so every case runs on the main thread, one message at a time. Each
     * callback case follows one pattern: beginBroadcast returns the live client count, and each
     * client is called in turn. A RemoteException from one client is logged and the loop moves on
     * to the next, and finishBroadcast must follow even when the count is zero.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ARService.MSG_START_APP_INTENT:
                    StartApplicationGlass((Intent) msg.obj);
                    break;
                case MSG_VIRTUAL_CTRL_TOUCH:
                    VCtrlTouchEvent vtouchev = (VCtrlTouchEvent) msg.obj;
                    nativeUpdateVirtualCtrlTouch(vtouchev.action, vtouchev.x, vtouchev.y);
                    break;
                case MSG_VIRTUAL_CTRL_KEY:
                    VCTrlKeyEvent vctrlkeyEvt = (VCTrlKeyEvent) msg.obj;
                    nativeUpdateVirtualCtrlKeyState(vctrlkeyEvt.action, vctrlkeyEvt.keycode);
                    break;
                case MSG_NOTIFY_GLASS_STATE: {
                    int count = mCallbacks.beginBroadcast();
                    Log.i(TAG, "handleMessage: MSG_NOTIFY_GLASS_STATE count  = " + count);
                    for (int i = 0; i < count; ++i) {
                        try {
                            mCallbacks.getBroadcastItem(i).OnXRGlassStateChanged(msg.arg1, (String) msg.obj, msg.arg2);
                        } catch (RemoteException e) {
                            Log.e(TAG, "handleMessage: MSG_NOTIFY_GLASS_STATE", e);
                        }
                    }
                    mCallbacks.finishBroadcast();
                    break;
                }
                case MSG_SEND_PARAM_I:
                    nativeSetParameterI(msg.arg1, msg.arg2);
                    break;
                case HANDLE_BROADCAST_MSG: {
                    int count = mCallbacks.beginBroadcast();
                    for (int i = 0; i < count; ++i) {
                        try {
                            mCallbacks.getBroadcastItem(i).OnRevBroadcastMessage(msg.arg1, msg.arg2);
                        } catch (RemoteException e) {
                            Log.e(TAG, "handleMessage: HANDLE_BROADCAST_MSG", e);
                        }
                    }
                    mCallbacks.finishBroadcast();
                    break;
                }
                case NIO_SCAN_STATUS: {
                    int count = mCallbacks.beginBroadcast();
                    for (int i = 0; i < count; ++i) {
                        try {
                            mCallbacks.getBroadcastItem(i).OnScanStatus(msg.arg1);
                        } catch (RemoteException e) {
                            Log.e(TAG, "handleMessage: NIO_SCAN_STATUS", e);
                        }
                    }
                    mCallbacks.finishBroadcast();
                    break;
                }
                case NIO_DEVICE_FOUND: {
                    int count = mCallbacks.beginBroadcast();
                    for (int i = 0; i < count; ++i) {
                        try {
                            // getData returns the Bundle attached in onDeviceResult, and a missing
                            // key yields null for that field.
                            mCallbacks.getBroadcastItem(i).OnDeviceFound(msg.getData().getString("NAME"), msg.getData().getString("MAC"));
                        } catch (RemoteException e) {
                            Log.e(TAG, "handleMessage: NIO_DEVICE_FOUND", e);
                        }
                    }
                    mCallbacks.finishBroadcast();
                    break;
                }
                case NIO_DEVICE_STATUS: {
                    int count = mCallbacks.beginBroadcast();
                    for (int i = 0; i < count; ++i) {
                        try {
                            mCallbacks.getBroadcastItem(i).OnDeviceStatus(msg.arg1, msg.getData().getString("NAME"), msg.getData().getString("MAC"));
                        } catch (RemoteException e) {
                            Log.e(TAG, "handleMessage: NIO_DEVICE_STATUS ", e);
                        }
                    }
                    mCallbacks.finishBroadcast();
                    break;
                }
                case GET_DEVICE_MODE: {
                    int count1 = mCallbacks.beginBroadcast();
                    for (int i = 0; i < count1; ++i) {
                        try {
                            mCallbacks.getBroadcastItem(i).OnXRGlassMode(msg.arg1);
                        } catch (RemoteException e) {
                            Log.e(TAG, "handleMessage: GET_DEVICE_MODE ", e);
                        }
                    }
                    mCallbacks.finishBroadcast();
                    break;
                }
                // Unknown codes fall through to Handler's default handling, which does nothing
                // with them.
                default:
                    super.handleMessage(msg);
                    break;
            }

        }
    };

    /**
     * Native bridge methods implemented in the ar_service library. The layout of the int array is
     * set by onDeviceFound.
     */
    native void nativeInitSensor(int[] data, String deviceHexString);

    native void nativeReleaseSensor();

    native void nativeRevRawData(int[] data, int dataLength);

    native void nativeUpdateCtrlStatus(int status);

    native void nativeUpdateCtrlKey(int action, int keycode);

    native void nativeUpdateCtrlTouch(int action, float[] touch_pos);

    native void nativeUpdateCtrlQuaternion(float[] quaternion);

    native void nativeUpdateVirtualCtrlTouch(int action, float x, float y);

    native void nativeUpdateVirtualCtrlKeyState(int action, int keycode);

    native void nativeRecenter();

    native void nativeSetParameterI(int paramID, int value);

    native int nativeInit();

    native void nativeDestroy();

    native void nativeLockScreen();

    native void nativeUnLockScreen();

    native void nativeLockHeadTracker();

    native void nativeUnLockHeadTracker();

    native boolean nativeIsLockScreen();

    native boolean nativeIsLockHeadTracker();

    native void nativeSetControlSize(float size1, float size2);

    /**
     * Returns a raw descriptor number for the shared memory with the given id, which acquireMemory
     * wraps for Binder.
     */
    native int nativeGetSharedMemFd(int id);

    native void nativeSetHandPos(int pos);

    native int nativeGetHandPos();

    static {
        // Loads the ar_service library once, when the class is initialized and before any native
        // method can run. If the library cannot be found, class initialization fails with
        // UnsatisfiedLinkError.
        System.loadLibrary("ar_service");
    }
}
