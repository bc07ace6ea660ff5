/*
 * Stand-in for Alibaba Cloud VOD upload SDK for Android (com.aliyun.video.android:upload, not
 * served by Maven Central).
 * The video's description sent with the file.
 */
package com.alibaba.sdk.android.vod.upload.model;

public class VodInfo {
    private String fileName;
    private String title;
    private String coverUrl;
    private String desc;
    private Integer cateId;
    private String userData;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Integer getCateId() {
        return cateId;
    }

    public void setCateId(Integer cateId) {
        this.cateId = cateId;
    }

    public String getUserData() {
        return userData;
    }

    public void setUserData(String userData) {
        this.userData = userData;
    }
}
