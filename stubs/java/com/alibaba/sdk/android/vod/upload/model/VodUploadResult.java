/*
 * Stand-in for Alibaba Cloud VOD upload SDK for Android (com.aliyun.video.android:upload, not
 * served by Maven Central).
 * The result of one finished upload: the video id and the address the file was sent to.
 */
package com.alibaba.sdk.android.vod.upload.model;

public class VodUploadResult {
    private final String videoid;
    private final String url;

    public VodUploadResult(String videoid, String url) {
        this.videoid = videoid;
        this.url = url;
    }

    public String getVideoid() {
        return videoid;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "VodUploadResult{videoid=" + videoid + ", url=" + url + "}";
    }
}
