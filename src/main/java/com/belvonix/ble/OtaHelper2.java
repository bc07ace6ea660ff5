/*
 * Drives a firmware update through OtaManager and reports it to an OtaBlockListener on handler.
 * One startOta reads the firmware from a stream with a file name, the other from a byte array.
 * Both first consult otaPreCheck and stop with its error when its code is non-zero. Library
 * callbacks become start, throttled progress, success, error, disconnect and end events, and each
 * ending path releases the manager and nulls otaManager.
 */
package com.belvonix.ble;

import android.content.Context;
import android.util.Pair;

import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.base.BaseError;
import com.belvonix.core.sdk.listener.OtaBlockListener;
import com.belvonix.core.sdk.utils.NoLoLog;

import java.io.InputStream;

public class OtaHelper2 extends OtaHelper{
    private static final String TAG = "JOtaHelper";
    public OtaManager otaManager;
    /**
     * Last whole-number percent passed to the listener; -1 means none yet, so a first progress of
     * 0 or more passes the throttle.
     */
    public int lastProgress;
    public OtaHelper2(Context context,BleConnection ble){
        super(context,ble);
        otaManager = new OtaManager(context);
        otaManager.attachHost(ble);
    }
    @Override
    public void release() {
        // Null-checked, so repeated calls from cancel and the callbacks do nothing after the first
        // beyond resetting lastProgress.
        if(otaManager != null){
            otaManager.release();
            otaManager = null;
        }
        lastProgress = -1;
    }

    @Override
    public void startOta(InputStream stream, String fileName, OtaBlockListener listener) {
        blockListener = listener;
        if(otaPreCheck != null){
            Pair<Integer, String> checkResult = otaPreCheck.getResult();
            // A non-zero first element is an error code and the second its message; both are
            // passed to the listener, followed by onEnd.
            if(checkResult.first != 0){
                //直接返回错误
                NoLoLog.e(TAG,"OTA failed "+ checkResult.first+" : "+checkResult.second);
                // Posted, so the listener runs on handler's thread whatever thread called
                // startOta.
                handler.post(() -> reportOtaFailureAndEnd(checkResult));
                cancel();
                release();
                return;
            }
        }
        lastProgress = -1;
        // With a stream, OtaManager reads it into memory; fileName then reaches only notifyStart.
        otaManager.startOta(null,stream, fileName, new IUpgradeCallback() {
            @Override
            public void onStartOTA() {
                handler.post(()-> notifyStart(fileName));
            }

            @Override
            public void onProgress(int type, float progress) {

                // Throttle: with lastProgress 5, progress 5.7 is skipped and 6.2 is posted, which
                // records 6; lastProgress changes only when the posted task runs.
                if(progress - lastProgress >= 1){
                    handler.post(()-> notifyProgress(progress));
                }
            }

            @Override
            public void onStopOTA() {
                handler.post(()-> notifyOtaSuccess());
                // release runs at once while the success report is still queued; the report uses
                // connection and blockListener, not otaManager.
                release();
            }

            @Override
            public void onCancelOTA() {
                handler.post(()-> notifyEnd());
                release();
            }

            @Override
            public void onError(BaseError error) {
                handler.post(()->notifyError(error));
                cancel();
                release();
            }

            @Override
            public void onNeedReconnect(String address) {
                // onNeedReconnect is reported as error 4114 with a fixed message, then onEnd.
                handler.post(()-> notifyDisconnected());
                cancel();
                release();
            }

            private void notifyEnd() {
                blockListener.onEnd(((BleConnectionImpl) connection).device);
            }

            private void notifyError(BaseError error){
                blockListener.onOtaError(((BleConnectionImpl) connection).device ,error.getSubCode(), error.getMessage());
                blockListener.onEnd(((BleConnectionImpl) connection).device);
            }

            private void notifyDisconnected(){
                blockListener.onOtaError(((BleConnectionImpl) connection).device,4114, "The device is disconnected");
                blockListener.onEnd(((BleConnectionImpl) connection).device);
            }

            private void notifyOtaSuccess(){
                blockListener.onOtaSuccess(((BleConnectionImpl) connection).device);
                blockListener.onEnd(((BleConnectionImpl) connection).device);
            }

            private void notifyStart(String path){
                blockListener.onStart(((BleConnectionImpl) connection).device,path);
            }

            private void notifyProgress(float progress){
                lastProgress = (int)(progress);
                blockListener.onProgress(((BleConnectionImpl) connection).device,lastProgress);
            }
        });
    }

    @Override
    public void startOta(byte[] bytes, OtaBlockListener otaBlockListener) {
        blockListener = otaBlockListener;
        NoLoLog.d(TAG,"startOTA(byte[] data,OtaBlockListener blockListener1)");
        blockListener = otaBlockListener;
        if(otaPreCheck != null){
            Pair<Integer, String> checkResult = otaPreCheck.getResult();
            if(checkResult.first != 0){
                //直接返回错误
                NoLoLog.e(TAG,"OTA failed "+ checkResult.first+" : "+checkResult.second);
                handler.post(() -> reportOtaFailure(checkResult));
                cancel();
                release();
                return;
            }
        }
        lastProgress = -1;
        // The firmware comes from bytes; no stream or file name is given.
        otaManager.startOta(bytes,null, null, new IUpgradeCallback() {
            @Override
            public void onStartOTA() {
                handler.post(() -> notifyStart());
            }

            @Override
            public void onProgress(int type, float progress) {
                if (progress - lastProgress >= 1) {
                    handler.post(() -> notifyProgress(progress));
                }
            }

            @Override
            public void onStopOTA() {
                // Success is reported 500 ms later, while release happens at once.
                handler.postDelayed(() -> notifyOtaSuccess(),500);
                release();
            }

            @Override
            public void onCancelOTA() {
                handler.post(() -> notifyEnd());
                release();
            }

            @Override
            public void onError(BaseError error) {
                // Here the manager is cancelled and released before the error is posted, 10 ms
                // later.
                cancel();
                release();
                handler.postDelayed(() -> notifyError(error), 10);
            }

            @Override
            public void onNeedReconnect(String address) {
                handler.post(()-> notifyDisconnected());
                cancel();
                release();
            }

            private void notifyOtaSuccess(){
                blockListener.onOtaSuccess(((BleConnectionImpl) connection).device);
                blockListener.onEnd(((BleConnectionImpl) connection).device);
            }

            private void notifyError(BaseError error){
                blockListener.onOtaError(((BleConnectionImpl) connection).device ,error.getSubCode(), error.getMessage());
                blockListener.onEnd(((BleConnectionImpl) connection).device);
            }

            private void notifyProgress(float progress){
                lastProgress = (int)(progress);
                blockListener.onProgress(((BleConnectionImpl) connection).device,lastProgress);
            }

            private void notifyStart(){
                blockListener.onStart(((BleConnectionImpl) connection).device,"ota start");
            }

            private void notifyDisconnected(){
                blockListener.onOtaError(((BleConnectionImpl) connection).device,4114, "The device is disconnected");
                blockListener.onEnd(((BleConnectionImpl) connection).device);
            }

            private void notifyEnd() {
                blockListener.onEnd(((BleConnectionImpl) connection).device);
            }
        });
    }

    /**
     * Makes the same listener calls as reportOtaFailure; the stream variant uses this one and the
     * byte variant the other.
     */
    private void reportOtaFailureAndEnd(Pair<Integer, String> checkResult){
        blockListener.onOtaError(((BleConnectionImpl) connection).device,checkResult.first, checkResult.second);
        blockListener.onEnd(((BleConnectionImpl) connection).device);
    }

    private void reportOtaFailure(Pair<Integer, String> checkResult){
        blockListener.onOtaError(((BleConnectionImpl) connection).device,checkResult.first, checkResult.second);
        blockListener.onEnd(((BleConnectionImpl) connection).device);
    }

    @Override
    public void cancel() {
        if(otaManager != null){
            otaManager.cancelOTA();
        }
        lastProgress = -1;
        release();
    }
}
