package com.jalterel.xupdate;

/**
 * Stand-in for the update entity of an app-update library: whether there is an update
 * and what to show and download for it.
 */
public class UpdateEntity {

    private boolean hasUpdate;

    private String versionName;

    private String description;

    private String downloadUrl;

    public boolean hasUpdate() {
        return hasUpdate;
    }

    public void setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
