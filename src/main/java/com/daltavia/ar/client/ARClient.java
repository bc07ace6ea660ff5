/*
 * Wraps a bound Android service for an AR glass session and bridges it to native code loaded from
 * the ar_client library. StartService starts and binds the service whose package ARSharing
 * supplies. Once the binding connects, the connection registers an IARCallback stub and passes
 * shared-memory file descriptors to native code. Callbacks arrive on binder threads and are
 * repacked as Messages for a main-looper Handler, which calls whichever listeners are set and
 * forwards broadcast values to native code. The wrappers around remote calls return early with a
 * fallback value (false, null, 0 or -1) while no proxy is bound, and return the same fallback when
 * the call throws RemoteException.
 */
package com.daltavia.ar.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.daltavia.ar.ARSharing;
import com.daltavia.ar.IARCallback;
import com.daltavia.ar.IARServiceApi;

public class ARClient {

    static {
        // The native methods declared below resolve against this library, so it is loaded once
        // when the class is initialized; if the library is missing, class loading fails with
        // UnsatisfiedLinkError.
        System.loadLibrary("ar_client");
    }

    final String TAG = "[FosXR]Client";
    ServiceConnection mCurConnection;
    IARServiceApi mARInterface;
    /**
     * Keys of the shared-memory regions requested from the service on every connect; each key that
     * yields a descriptor is handed to native code under the same key.
     */
    int[] mMemKey = {0, 1, 2, 3};
    /**
     * Listener fields read by the Handler on the main thread. Any of them may be null, in which
     * case the Java side of the matching message is skipped.
     */
    OnXRServiceCallback mServiceCallback;
    OnXRGlassStateListener mGlassStateListener;
    OnRevBroadcastListener mBroadcastListener;
    OnNIORingListener mNIORingListener;

    /**
     * Binder callback registered on connect and on Resume, and unregistered on Pause and
     * LeaveService. Each method only packs its arguments into a Message, so listeners run on the
     * main looper rather than on the calling binder thread.
     */
    private final IARCallback mCallback = new IARCallback.Stub() {
        @Override
        public void OnXRGlassStateChanged(int id, String displayName, int state) throws RemoteException {
            // The display name travels in obj, the display id in arg1 and the state in arg2.
            // handleMessage reads them back in the same slots.
            Message msg = mHandler.obtainMessage(MSG_GLASS_STATE_CHANGED, displayName);
            msg.arg1 = id;
            msg.arg2 = state;
            msg.sendToTarget();
        }

        @Override
        public void OnRevBroadcastMessage(int msgId, int msg) throws RemoteException {
            // msgId goes in arg1 and the value in arg2, the slots handleMessage reads for
            // MSG_REV_BROADCAST_MSG.
            mHandler.obtainMessage(MSG_REV_BROADCAST_MSG, msgId, msg).sendToTarget();
        }

        @Override
        public void OnScanStatus(int status) throws RemoteException {
            Message msg = mHandler.obtainMessage(NIO_SCAN_STATUS);
            msg.arg1 = status;
            msg.sendToTarget();
        }

        @Override
        public void OnDeviceFound(String deviceName, String address) throws RemoteException {
            Message msg = mHandler.obtainMessage(NIO_DEVICE_FOUND);
            // Both strings travel in a Bundle under the keys NAME and MAC, which handleMessage
            // reads back; the device status message uses the same keys.
            Bundle data = new Bundle();
            data.putString("NAME", deviceName);
            data.putString("MAC", address);
            msg.setData(data);
            msg.sendToTarget();
        }

        @Override
        public void OnDeviceStatus(int status, String deviceName, String address) throws RemoteException {
            Message msg = mHandler.obtainMessage(NIO_DEVICE_STATUS);
            msg.arg1 = status;
            Bundle data = new Bundle();
            data.putString("NAME", deviceName);
            data.putString("MAC", address);
            msg.setData(data);
            msg.sendToTarget();
        }

        @Override
        public void OnXRGlassMode(int mode) throws RemoteException {
            // The mode is delivered through the glass state listener, not the ring listener.
            Message msg = mHandler.obtainMessage(GET_GLASS_MODE);
            msg.arg1 = mode;
            msg.sendToTarget();
        }

    };

    /**
     * Handler message codes. Binder callback codes sit below MSG_SERVICE_BASE and connection
     * events above it, so the two groups cannot collide.
     */
    private static final int MSG_GLASS_STATE_CHANGED = 1;
    private static final int MSG_REV_BROADCAST_MSG = 2;
    private static final int NIO_SCAN_STATUS = 4;
    private static final int NIO_DEVICE_FOUND = 5;
    private static final int NIO_DEVICE_STATUS= 6;
    private static final int GET_GLASS_MODE = 7;
    public static final int MSG_SERVICE_BASE = 100;
    private static final int MSG_SERVICE_CONN = MSG_SERVICE_BASE + 1;
    private static final int MSG_SERVICE_DISCONN = MSG_SERVICE_BASE + 2;
    /**
     * Application context taken from the caller in InitServiceApi or InitARSDK. StartService
     * refuses to run while it is null, and binding, unbinding and display lookup all go through
     * it.
     */
    private Context mContext;
    /**
     * Bound to the main looper, so every listener call, including connect and disconnect, runs on
     * the main thread whatever thread posted the message.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GLASS_STATE_CHANGED:
                    if(mGlassStateListener != null) {
                        mGlassStateListener.OnXRGlassStateChanged(msg.arg1,(String) msg.obj,msg.arg2);
                    }
                    // The native side is told about every glass state change under id 1002 with
                    // the state, whether or not a listener is set.
                    nativeRevBroadcastI(1002, msg.arg2);
                    break;
                case MSG_REV_BROADCAST_MSG:
                    if(mBroadcastListener != null) {
                        mBroadcastListener.OnRevBroadcastMessage(msg.arg1, msg.arg2);
                    }
                    // Unlike the listener call, this native forward happens for every broadcast.
                    // For example, msgId 5 with value 1 reaches native code as
                    // nativeRevBroadcastI(5, 1) even when no listener is set.
                    nativeRevBroadcastI(msg.arg1, msg.arg2);
                    break;
                case MSG_SERVICE_CONN:
                    if(mServiceCallback != null) {
                        mServiceCallback.OnXRServiceConnected();
                    }
                    break;
                case MSG_SERVICE_DISCONN:
                    if(mServiceCallback != null) {
                        mServiceCallback.OnXRServiceDisconnected();
                    }
                    break;
                case NIO_SCAN_STATUS:
                    if(mNIORingListener != null) {
                        mNIORingListener.OnScanStatus(msg.arg1);
                    }
                    break;
                case NIO_DEVICE_FOUND:
                    if(mNIORingListener != null) {
                        mNIORingListener.OnDevice(msg.getData().getString("NAME"),msg.getData().getString("MAC"));
                    }
                    break;
                case NIO_DEVICE_STATUS:
                    if(mNIORingListener != null) {
                        mNIORingListener.OnDeviceStatus(msg.arg1,msg.getData().getString("NAME"),msg.getData().getString("MAC"));
                    }
                    break;
                case GET_GLASS_MODE:
                    if(mGlassStateListener != null){
                        mGlassStateListener.OnXRGlassMode(msg.arg1);
                    }
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    } ;

    /**
     * Binding callbacks for one bind attempt. mUnbindOnDisconnect decides whether losing the
     * service also drops the binding. With the no-argument constructor, which StartService uses,
     * the binding stays, and Android calls onServiceConnected again if the service comes back.
     */
    class ARServiceConnection implements ServiceConnection {

        final boolean mUnbindOnDisconnect;

        public ARServiceConnection() {
            mUnbindOnDisconnect = false;
        }

        public ARServiceConnection(boolean unbindOnDisconnect) {
            mUnbindOnDisconnect = unbindOnDisconnect;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The proxy is published before callback registration, so isARReady turns true as soon
            // as the proxy exists, even if the registration or memory calls below fail.
            mARInterface = IARServiceApi.Stub.asInterface(service);
            try {
                mARInterface.registerCallback(mCallback);
                // Each key is requested separately, and a null descriptor skips only that key. A
                // RemoteException on any call stops the remaining keys, yet the connected message
                // below is still sent.
                for (int key : mMemKey) {
                    ParcelFileDescriptor pfd = mARInterface.acquireMemory(key);
                    if (pfd != null) {
                        nativeSetMemFd(key, pfd.getFd());
                    }
                }
            } catch (RemoteException e) {
                Log.e(TAG, "onServiceConnected: ", e);
            }
            // Sent after registration and memory setup, so the connected listener runs with native
            // memory already set for every key that succeeded.
            mHandler.sendEmptyMessage(MSG_SERVICE_CONN);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the proxy first makes every wrapper return its fallback value from this
            // point on.
            mARInterface = null;
            if(mUnbindOnDisconnect) {
                mContext.unbindService(this);
                mCurConnection = null;
            }
            mHandler.sendEmptyMessage(MSG_SERVICE_DISCONN);
        }
    }

    /**
     * Returns false without binding when no context is set or a connection already exists, so a
     * second call only binds after LeaveService clears mCurConnection. The service is both started
     * and bound. A startService failure is logged and ignored; only the bindService result decides
     * the return value and whether the connection and callback are kept.
     */
    boolean StartService(OnXRServiceCallback serviceCallback, Context from) {
        if(mContext == null) {
            return false;
        }
        Log.d(TAG, "StartService: pkg: " + mContext.getPackageName()
                + ",Fos core app " +ARSharing.getFosAppPackageName(from)
                + ", connection: " + mCurConnection
        );
        if(mCurConnection != null) {
            Log.e(TAG, "StartService: Found previous service connection, abandon!");
            return false;
        }
        ARServiceConnection connection = new ARServiceConnection();
        Intent intent = new Intent(ARSharing.SERVICE_ACTION);
        // The explicit package, resolved through ARSharing from the caller's context, restricts
        // the intent to that one app.
        intent.setPackage(ARSharing.getFosAppPackageName(from));
        try {
            mContext.startService(intent);
        } catch (Exception e) {
            Log.e(TAG, "StartService: ", e);
        }
        // BIND_AUTO_CREATE creates the service if needed while the binding exists; BIND_IMPORTANT
        // raises the service to the client's foreground importance.
        int bflags = Context.BIND_AUTO_CREATE | Context.BIND_IMPORTANT;
        // A true result only means the bind was accepted. isARReady stays false until
        // onServiceConnected runs.
        if(mContext.bindService(intent, connection, bflags)) {
            mCurConnection = connection;
            mServiceCallback = serviceCallback;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Unregisters the callback only while a proxy exists, then unbinds the stored connection. Both
     * fields are cleared even when no context was set, so StartService can bind again afterwards.
     */
    void LeaveService() {
        Log.d(TAG, "LeaveService: " + (mContext != null ? mContext.getPackageName() : null));
        if(isARReady()) {
            try {
                mARInterface.unregisterCallback(mCallback);
            } catch (RemoteException e) {
                Log.e(TAG, "LeaveService: ", e);
            }
        }
        if(mContext != null && mCurConnection != null) {
            mContext.unbindService(mCurConnection);
        }
        mCurConnection = null;
        mARInterface = null;
    }

    public boolean isARReady() {
        return mARInterface != null;
    }

    /**
     * The callback is stored before StartService, which stores it again only on a successful bind,
     * so it stays set even when this returns false.
     */
    public boolean InitServiceApi(Context guest, OnXRServiceCallback serviceCallback) {
        Log.d(TAG, "initServiceApi: ");
        mContext = guest.getApplicationContext();
        mServiceCallback = serviceCallback;
        return StartService(serviceCallback, guest);
    }

    /**
     * The service and glass listeners are cleared before unbinding. The Handler skips null
     * listeners, so their messages that are still queued are dropped rather than delivered.
     */
    public void DestroyServiceApi() {
        Log.d(TAG, "destroyServiceApi: ");
        mServiceCallback = null;
        mGlassStateListener = null;
        LeaveService();
    }

    /**
     * Calls nativeInitAPi with the app package name only when the bind is accepted, and returns
     * its result; otherwise returns -1. Native init therefore runs before the service connects and
     * before any memory descriptor has been set.
     */
    public int InitARSDK(Context guest) {
        Log.d(TAG, "InitARSDK: Init AR SDK: " + guest.getPackageName());
        mContext = guest.getApplicationContext();
        if(StartService(null, guest)) {
            return nativeInitAPi(mContext.getPackageName());
        } else {
            Log.e(TAG, "InitARSDK: Init Service Failed!");
        }
        return -1;
    }

    /**
     * Unbinds first, then tears down native state.
     */
    public void DestroyARSDK() {
        LeaveService();
        nativeDestroyApi();
    }

    /**
     * Pause and Resume only toggle callback registration and keep the binding. While paused, no
     * glass, broadcast or ring events reach the listeners or native code.
     */
    public void Pause() {
        if(!isARReady()) {
            return;
        }
        Log.d(TAG, "PauseService: " + mContext.getPackageName());
        try {
            mARInterface.unregisterCallback(mCallback);
        } catch (RemoteException e) {
            Log.e(TAG, "Pause: ", e);
        }
    }

    public void Resume() {
        Log.i(TAG, "Resume: is ar ready = " + isARReady());
        if(!isARReady()) {
            return;
        }
        try {
            mARInterface.registerCallback(mCallback);
        } catch (RemoteException e) {
            Log.e(TAG, "Resume: ", e);
        }
    }

    /**
     * Does nothing while unbound; a RemoteException is logged and the message is lost.
     */
    public void BroadcastMessage(int message, int value) {
        if(!isARReady()) {
            return;
        }
        try {
            mARInterface.broadcastMessage(message, value);
        } catch (RemoteException e) {
            Log.e(TAG, "BroadcastMessage: ", e);
        }
    }

    public void SetServiceConnectionListener(OnXRServiceCallback serviceCallback) {
        mServiceCallback = serviceCallback;
    }

    public void SetXRGlassStateListener(OnXRGlassStateListener listener) {
        mGlassStateListener = listener;
    }

    public void SetRevBroadcastListener(OnRevBroadcastListener listener) {
        mBroadcastListener = listener;
    }

    /**
     * Only the action, X and Y of the event are sent, and getX and getY report the first pointer,
     * so other pointers and historical samples are not forwarded.
     */
    public void SendVCtrlTouchEvent(MotionEvent event) {
        if(!isARReady()) {
            return;
        }
        try {
            mARInterface.SendVirtualControllerPos(event.getAction(), event.getX(), event.getY());
        } catch (RemoteException e) {
            Log.e(TAG, "SendVCtrlTouchEvent: ", e);
        }
    }

    public void SendVCtrlTouchEvent(int action, float x, float y) {
        if(!isARReady()) {
            return;
        }
        try {
            mARInterface.SendVirtualControllerPos(action, x, y);
        } catch (RemoteException e) {
            Log.e(TAG, "SendVCtrlTouchEvent: ", e);
        }
    }

    /**
     * Uses only the action and key code; repeat count, meta state and timing are dropped.
     */
    public void SendVCtrlKeyEvent(KeyEvent event) {
        SendVCtrlKeyEvent(event.getAction(), event.getKeyCode());
    }

    public void SendVCtrlKeyEvent(int action, int keyCode) {
        if(!isARReady()) {
            return;
        }
        try {
            mARInterface.SendVirtualControllerKey(action, keyCode);
        } catch (RemoteException e) {
            Log.e(TAG, "SendVCtrlKeyEvent: ", e);
        }
    }

    /**
     * Returns null both when unbound and when the remote call fails, so the result alone cannot
     * tell these cases apart.
     */
    public Bundle GetGlassBundle(Intent intent) {
        if(!isARReady()) {
            return null;
        }
        Bundle bundle = null;
        try {
            bundle = mARInterface.getGlassBundle(intent);
        } catch (RemoteException e) {
            Log.e(TAG, "GetGlassBundle: ", e);
        }
        return bundle;
    }

    public boolean IsApiReady() {
        return mARInterface != null;
    }

    public void RecenterSensor() {
        if(!isARReady()) {
            return;
        }
        try {
            mARInterface.RecenterSensor();
        } catch (RemoteException e) {
            Log.e(TAG, "RecenterSensor: ", e);
        }
    }

    native void nativeSetMemFd(int key, int fd);
    native void nativeSetMem(int key, long addr);

    public void LockScreen() {
        if(!isARReady()) {
            return;
        }
        try {
            mARInterface.LockScreen();
        } catch (RemoteException e) {
            Log.e(TAG, "LockScreen: ", e);
        }
    }

    public void UnLockScreen() {
        if(!isARReady()) {
            return;
        }
        try {
            mARInterface.UnLockScreen();
        } catch (RemoteException e) {
            Log.e(TAG, "UnLockScreen: ", e);
        }
    }

    public void LockHeadTracker() {
        if(!isARReady()) {
            return;
        }
        try {
            mARInterface.LockHeadTracker();
        } catch (RemoteException e) {
            Log.e(TAG, "LockHeadTracker: ", e);
        }
    }

    public void UnLockHeadTracker() {
        if(!isARReady()) {
            return;
        }
        try {
            mARInterface.UnLockHeadTracker();
        } catch (RemoteException e) {
            Log.e(TAG, "UnLockHeadTracker: ", e);
        }
    }

    /**
     * A false result covers being unbound and a failed call, as well as an unlocked screen.
     */
    public boolean IsLockScreen() {
        if(!isARReady()) {
            return false;
        }
        boolean isLock = false;
        try {
            isLock = mARInterface.IsLockScreen();
        } catch (RemoteException e) {
            Log.e(TAG, "IsLockScreen: ", e);
        }
        return isLock;
    }

    public boolean IsLockHeadTracker() {
        if(!isARReady()) {
            return false;
        }
        boolean isLock = false;
        try {
            isLock = mARInterface.IsLockHeadTracker();
        } catch (RemoteException e) {
            Log.e(TAG, "IsLockHeadTracker: ", e);
        }
        return isLock;
    }

    /**
     * Called from the Handler on the main thread with the same id and value the listener receives,
     * or with 1002 and the state for glass changes.
     */
    native void nativeRevBroadcastI(int msgI, int extra);
    native int nativeInitAPi(String packageName);
    native void nativeDestroyApi();

    public interface OnXRServiceCallback {
        void OnXRServiceConnected();
        void OnXRServiceDisconnected();
    }

    public interface OnXRGlassStateListener {
        void OnXRGlassStateChanged(int id, String displayName, int state);
        void OnXRGlassMode(int mode);
    }

    public interface OnRevBroadcastListener {
        void OnRevBroadcastMessage(int msgId, int msg);
    }

    /**
     * Returns -1 when unbound or when the call fails. getGlassDisplay treats any negative value as
     * no display.
     */
    public int getGlassDisplayId() {
        if(!isARReady()) {
            return -1;
        }
        int display = -1;
        try {
            display = mARInterface.GetGlassDisplayId();
        } catch (RemoteException e) {
            Log.e(TAG, "getGlassDisplayId: ", e);
        }
        return display;
    }

    /**
     * Maps the service's display id to a local Display. The result is null for a negative id, for
     * an id DisplayManager does not know, or when an exception occurs, such as a null context.
     */
    public Display getGlassDisplay() {
        try {
            DisplayManager dm = (DisplayManager) mContext.getSystemService(Context.DISPLAY_SERVICE);
            int displayId = getGlassDisplayId();
            if(displayId >= 0) {
                return dm.getDisplay(displayId);
            }
        } catch (Exception e) {
            Log.e(TAG, "getGlassDisplay: ", e);
        }
        return null;
    }

    public void SetControlSize(float left,float top) {
        if(!isARReady()) {
            return;
        }
        try {
            mARInterface.SetControlSize(left,top);
        } catch (RemoteException e) {
            Log.e(TAG, "SetControlSize: ", e);
        }
    }

    public interface OnNIORingListener {
        void OnScanStatus(int status);
        void OnDevice(String name,String MAC);
        void OnDeviceStatus(int status,String name,String MAC);
    }

    public void SetNIORingListener(OnNIORingListener listener) { mNIORingListener = listener; }

    /**
     * timeOut is passed through unchanged. The returned flag is the service's answer, and false
     * also stands for unbound or a failed call.
     */
    public boolean StartScan(int timeOut){
        if(!isARReady()) {
            return false;
        }
        boolean res = false;
        try {
            res = mARInterface.StartScan(timeOut);
        } catch (RemoteException e) {
            Log.e(TAG, "StartScan: ", e);
            res = false;
        }
        return res;
    }

    public boolean StopScan(){
        if(!isARReady()) {
            return false;
        }
        boolean res = false;
        try {
            res = mARInterface.StopScan();
        } catch (RemoteException e) {
            Log.e(TAG, "StopScan: ", e);
            res = false;
        }
        return res;
    }

    /**
     * The MAC string is passed through unchecked. Disconnect follows the same pattern.
     */
    public boolean Connect(String MAC){
        if(!isARReady()) {
            return false;
        }
        boolean res = false;
        try {
            res = mARInterface.Connect(MAC);
        } catch (RemoteException e) {
            Log.e(TAG, "Connect: ", e);
            res = false;
        }
        return res;
    }

    public boolean Disconnect(String MAC){
        if(!isARReady()) {
            return false;
        }
        boolean res = false;
        try {
            res = mARInterface.Disconnect(MAC);
        } catch (RemoteException e) {
            Log.e(TAG, "Disconnect: ", e);
            res = false;
        }
        return res;
    }

    public boolean IsScanning(){
        if(!isARReady()) {
            return false;
        }
        boolean res = false;
        try {
            res = mARInterface.IsScanning();
        } catch (RemoteException e) {
            Log.e(TAG, "IsScanning: ", e);
            res = false;
        }
        return res;
    }

    /**
     * null means unbound or a failed call; an array received from the service is returned as it
     * is.
     */
    public String[] GetConnectedInfo(){
        if(!isARReady()) {
            return null;
        }
        String[] res = null;
        try {
            res = mARInterface.GetConnectedInfo();
        } catch (RemoteException e) {
            Log.e(TAG, "GetConnectedInfo: ", e);
            res = null;
        }
        return res;
    }

    /**
     * The int is passed through unchanged; GetHandPos reads the service's current value back.
     */
    public void SetHandPos(int isLeft){
        if(!isARReady()) {
            return;
        }
        try {
            mARInterface.SetHandPos(isLeft);
        } catch (RemoteException e) {
            Log.e(TAG, "SetHandPos: ", e);
        }
    }

    /**
     * 0 doubles as the value returned when unbound and on failure.
     */
    public int GetHandPos() {
        if(!isARReady()) {
            return 0;
        }
        int res = 0;
        try {
            res = mARInterface.GetHandPos();
        } catch (RemoteException e) {
            Log.e(TAG, "GetHandPos: ", e);
        }
        return res;
    }

    /**
     * 0 is also returned when unbound or when the remote call fails.
     */
    public int GetXRGlassState(){
        if(!isARReady()) {
            return 0;
        }
        int res = 0;
        try {
            res = mARInterface.GetXRGlassState();
        } catch (RemoteException e) {
            Log.e(TAG, "GetXRGlassState: ", e);
        }
        return res;
    }

    /**
     * Returns the service's result. false also means unbound or a RemoteException; ExitAR behaves
     * the same way.
     */
    public boolean EnterAR(){
        if(!isARReady()) {
            return false;
        }
        boolean res = false;
        try {
            res = mARInterface.EnterAR();
        } catch (RemoteException e) {
            Log.e(TAG, "EnterAR: ", e);
        }
        return res;
    }

    /**
     * level is forwarded without any range check on this side.
     */
    public void SetXRGlassBackLight(int level){
        if(!isARReady()) {
            return;
        }
        try {
            mARInterface.SetXRGlassBackLight(level);
        } catch (RemoteException e) {
            Log.e(TAG, "SetXRGlassBackLight: ", e);
        }
    }

    public boolean ExitAR(){
        if(!isARReady()) {
            return false;
        }
        boolean res = false;
        try {
            res = mARInterface.ExitAR();
        } catch (RemoteException e) {
            Log.e(TAG, "ExitAR: ", e);
        }
        return res;
    }
}
