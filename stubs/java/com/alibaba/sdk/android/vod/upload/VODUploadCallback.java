/*
 * Stand-in for Alibaba Cloud VOD upload SDK for Android (com.aliyun.video.android:upload, not
 * served by Maven Central).
 * Upload events; every method has an empty default.
 */
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;

public abstract class VODUploadCallback {
    public void onUploadSucceed(UploadFileInfo info, VodUploadResult result) {
    }

    public void onUploadFailed(UploadFileInfo info, String code, String message) {
    }

    public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
    }

    public void onUploadTokenExpired() {
    }

    public void onUploadRetry(String code, String message) {
    }

    public void onUploadRetryResume() {
    }

    public void onUploadStarted(UploadFileInfo uploadFileInfo) {
    }
}
