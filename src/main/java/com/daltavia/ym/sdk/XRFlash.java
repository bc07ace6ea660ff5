/*
 * Drives a firmware update of XR glasses over one XRGlass link. Text commands query the version or
 * model, or request upgrade mode, and a YModem sender streams the file. XRGlass delivers incoming
 * bytes to onReceiveData, which matches each reply to the single pending Command and also forwards
 * it to the sender. The sender hands its packets to onDataReady, which writes them to the glasses.
 * Queries need getInstance, init and enter first. Results reach OnXRFlashListener, some of them
 * posted to the main thread.
 */
package com.daltavia.ym.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.nio.charset.StandardCharsets;

public class XRFlash implements XRGlass.OnXRGlassListener, YModemListener {
    private static final String TAG = "XR-FLASH";
    /**
     * onReceiveData acts only on GET_VERSION and GET_GLASS_MODEL; UPGRADE and SEND_FILE are only
     * recorded.
     */
    public enum Command {
        NONE,
        GET_VERSION,
        UPGRADE,
        SEND_FILE,
        GET_GLASS_MODEL
    }
    /**
     * release clears this field, so the next getInstance builds a new instance with fresh flags.
     */
    private static XRFlash self;
    private XRGlass mXRGlass;
    private YModem mYmodem;
    /**
     * Only one request is pending at a time, so a new query overwrites one that has not been
     * answered.
     */
    private Command mCommand = Command.NONE;
    private OnXRFlashListener mOnXRFlashListener;
    private Context mContext;
    /**
     * Both flags only ever turn true on an instance, so onFlashReady fires at most once per
     * instance.
     */
    private boolean mHasNotifyUpgrade = false;
    private boolean mHasOTAReady = false;
    private XRFlash(Context context){
        mCommand = Command.NONE;
        mContext = context;
    }

    /**
     * The context from the first call is kept; later calls return the existing instance and ignore
     * their argument.
     */
    public static XRFlash getInstance(Context context) {
        if (self == null)
            self = new XRFlash(context);
        return self;
    }

    /**
     * Init
     */
    public void init(){
        // Must run before enter or any query; until then mXRGlass is null and those calls return
        // false.
        if (mContext != null) {
            mXRGlass = XRGlass.getInstance(mContext);
            mXRGlass.setXRGlassListener(this);
            mXRGlass.init();
        }
    }

    /**
     * Enter
     * @return entering > true, failed > false
     */
    public boolean enter() {
        if (mXRGlass != null)
            return mXRGlass.connect();
        return false;
    }

    /**
     * Each query below refuses to write while the glasses report OTA mode.
     */
    private boolean isOTAMode() {
        if (mXRGlass != null)
            return mXRGlass.isOTAMode();
        return false;
    }
    /**
     * Start flash to Glass
     * @param filepath The file path
     * @param filename The file name in file path
     */
    public void startFlash(String filepath, String filename) {
        if (mContext != null) {
            // A second call is ignored while a transfer object exists; only release clears
            // mYmodem.
            if (mYmodem == null) {
                mCommand = Command.SEND_FILE;
                mYmodem = new YModem.Builder()
                        .with(mContext)
                        .filePath(filepath)
                        .fileName(filename)
                        .sendSize(YModem.mSize)
                        .callback(this)
                        .build();
                mYmodem.start();
            }
        }
    }

    /**
     * Get glass model
     */
    public boolean getXRGlassModel() {
        if (isOTAMode())
            return false;
        if (mXRGlass != null) {
            mCommand = Command.GET_GLASS_MODEL;
            // The reply is not returned here; it arrives in onReceiveData and is passed to
            // onXRGlassModel.
            mXRGlass.write("WL+GLASS_MODE\r\n");
            return true;
        }
        return false;
    }

    /**
     * Set listener
     * @param listener listener
     */
    public void setOnXRFlashListener(OnXRFlashListener listener) {
        this.mOnXRFlashListener = listener;
    }

    public boolean getXRGlassVersion() {
        if (isOTAMode())
            return false;
        if (mXRGlass != null) {
            mCommand = Command.GET_VERSION;
            mXRGlass.write("WL+GET_VERSION\r\n");
            return true;
        }
        return false;
    }

    public boolean upgrade() {
        if (isOTAMode())
            return false;
        if (mXRGlass != null) {
            mCommand = Command.UPGRADE;
            mXRGlass.write("WL+UPGRADE\r\n");
            // The link is stopped right after the upgrade request is written.
            mXRGlass.stop();
            return true;
        }
        return false;
    }

    /**
     * Release flash
     */
    public void release() {
        // Releases the link and stops any transfer, then drops the singleton so that all state
        // starts over on the next getInstance.
        if (mXRGlass != null)
            mXRGlass.release();
        mXRGlass = null;
        if (mYmodem != null)
            mYmodem.stop();
        mYmodem = null;
        mCommand = Command.NONE;
        self = null;
    }

    /**
     * Only the exact text OK matches, so for example "OK\r\n" is not ignored.
     */
    private boolean isOK(String str) {
        if (TextUtils.isEmpty(str))
            return false;
        return TextUtils.equals(str, "OK");
    }

    /**
     * Any message containing one of these substrings is dropped as sensor data whatever else it
     * holds, for example a version string containing "temp".
     */
    private boolean isIMU(String str) {
        if (TextUtils.isEmpty(str))
            return false;
        return str.contains("imu") || str.contains("type") || str.contains("acc") ||
                str.contains("gyro") || str.contains("temp") || str.contains("raw");
    }

    /**
     * runOnUiThread runs the task at once when already on the main thread, while the Handler path
     * always queues it.
     */
    private void runOnUi(Runnable r) {
        if (mContext instanceof Activity)
            ((Activity)mContext).runOnUiThread(r);
        else
            new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * The listener is read when the task runs, so whichever listener is set at that moment
     * receives the value.
     */
    private void notifyVersion(String ver) {
        if (mContext != null) {
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    if (mOnXRFlashListener != null) {
                        mOnXRFlashListener.onXRGlassVersion(ver);
                    }
                }
            });
        }
    }

    private void notifyModel(String model) {
        if (mContext != null) {
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    if (mOnXRFlashListener != null) {
                        mOnXRFlashListener.onXRGlassModel(model);
                    }
                }
            });
        }
    }

    private void notifyReady() {
        if (mContext != null) {
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    if (mOnXRFlashListener != null) {
                        mOnXRFlashListener.onFlashReady();
                    }
                }
            });
        }
    }

    private void notifyConnected(boolean connected) {
        if (mContext != null) {
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    if (mOnXRFlashListener != null) {
                        if (connected)
                            mOnXRFlashListener.onXRGlassConnected();
                        else
                            mOnXRFlashListener.onXRGlassDisconnected();
                    }
                }
            });
        }
    }

    /**
     * Seeing the ready marker sets a sticky flag. The next message containing a capital C then
     * fires onFlashReady once and clears the pending command. The marker itself has no C, so
     * unless the same message also carries one, the notification waits for a later message.
     */
    private void checkMsgIsOTA(String msg) {
        if (TextUtils.isEmpty(msg))
            return;
        if (msg.contains("WL+OTA=READY"))
            mHasOTAReady = true;
        if (mHasOTAReady && msg.contains("C") && !mHasNotifyUpgrade) {
            mCommand = Command.NONE;
            notifyReady();
            mHasNotifyUpgrade = true;
        }
    }

    @Override
    public void onReceiveData(byte[] data) {
        // Bytes are decoded as UTF-8. OK and IMU messages return here and so never reach the
        // YModem sender either.
        String msg =new String(data, StandardCharsets.UTF_8);
        if (isOK(msg) || isIMU(msg)) // Ignore OK or IMU data
            return;
        Log.e(TAG, "Command " + mCommand);
        checkMsgIsOTA(msg);
        // The whole message is taken as the reply and the command is cleared, so only the first
        // reply after a query is reported.
        if (mCommand == Command.GET_VERSION) {
            Log.e(TAG, "Version:" + msg);
            mCommand = Command.NONE;
            notifyVersion(msg);
        } else if (mCommand == Command.GET_GLASS_MODEL) {
            mCommand = Command.NONE;
            notifyModel(msg);
        }
        // Every other message, including version and model replies, is also passed on as raw bytes
        // whenever a transfer exists.
        if (mYmodem != null)
            mYmodem.onReceiveData(data);
    }

    @Override
    public void onXRGlassStateChanged(boolean connect) {
        notifyConnected(connect);
    }

    @Override
    public void onDataReady(byte[] data) {
        // Packets are dropped without notice once release has cleared mXRGlass.
        if (mXRGlass != null)
            mXRGlass.write(data);
    }

    @Override
    public void onProgress(int currentSent, int total) {
        // Progress, success and failure call the listener directly on the thread YModem calls back
        // on, unlike the notify methods, which post to the main thread.
        if (mOnXRFlashListener != null)
            mOnXRFlashListener.onFlashProgress(currentSent, total);
    }

    @Override
    public void onSuccess() {
        if (mOnXRFlashListener != null)
            mOnXRFlashListener.onFlashSuccess();
    }

    @Override
    public void onFailed(String reason) {
        // The reason is only logged; the listener gets no detail.
        Log.e("XR-GLASS", reason);
        if (mOnXRFlashListener != null)
            mOnXRFlashListener.onFlashFailed();
    }
}
