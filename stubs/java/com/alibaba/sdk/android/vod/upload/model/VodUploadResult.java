/*
 * Stand-in for Alibaba Cloud VOD upload SDK for Android (com.aliyun.video.android:upload, not
 * served by Maven Central).
 * The result of one finished upload: the id and local URL of the stored video.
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
