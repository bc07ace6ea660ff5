/*
 * Stand-in for Alibaba Cloud VOD upload SDK for Android (com.aliyun.video.android:upload, not
 * served by Maven Central).
 * One queued file: its path, description, state, upload credentials and result.
 */
package com.alibaba.sdk.android.vod.upload.model;

public class UploadFileInfo {
    public static final String STATE_INIT = "INIT";
    public static final String STATE_UPLOADING = "UPLOADING";
    public static final String STATE_SUCCESS = "SUCCESS";
    public static final String STATE_FAILURE = "FAILURE";

    private final String filePath;
    private final VodInfo vodInfo;
    private volatile String status = STATE_INIT;
    private volatile String uploadAuth;
    private volatile String uploadAddress;
    private volatile VodUploadResult result;

    public UploadFileInfo(String filePath, VodInfo vodInfo) {
        this.filePath = filePath;
        this.vodInfo = vodInfo;
    }

    public String getFilePath() {
        return filePath;
    }

    public VodInfo getVodInfo() {
        return vodInfo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUploadAuth() {
        return uploadAuth;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }

    public void setUploadAuthAndAddress(String uploadAuth, String uploadAddress) {
        this.uploadAuth = uploadAuth;
        this.uploadAddress = uploadAddress;
    }

    public VodUploadResult getResult() {
        return result;
    }

    public void setResult(VodUploadResult result) {
        this.result = result;
    }
}
