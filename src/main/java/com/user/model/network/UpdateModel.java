/*
 * Plain holder for six update fields with getters and setters and no logic. Unlike most models
 * alongside it, it does not extend BaseResultModel.
 */
package com.user.model.network;

public class UpdateModel {
    private String downloadUrl;
    /**
     * An int that reads 0 when unset; no meaning for its values is defined in this class.
     */
    private int rapeUpdate;
    private long updateTime;
    /**
     * Kept as a String, so ordering two codes needs a numeric parse: compared as text, "10" sorts
     * before "9".
     */
    private String versionCode;
    private String versionContent;
    private String versionName;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getRapeUpdate() {
        return rapeUpdate;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionContent() {
        return versionContent;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setRapeUpdate(int rapeUpdate) {
        this.rapeUpdate = rapeUpdate;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionContent(String versionContent) {
        this.versionContent = versionContent;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
