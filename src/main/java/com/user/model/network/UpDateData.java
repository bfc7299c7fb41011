/*
 * Holds update details: a build, changelog, name, version and short version, several URL strings,
 * an updated_at long, and a nested BinaryBean with an int fsize. It extends BaseModelData and only
 * stores and returns these values.
 */
package com.user.model.network;

import com.user.model.common.BaseModelData;

public class UpDateData extends BaseModelData {

    private BinaryBean binary;
    private String build;
    private String changelog;
    /**
     * direct_install_url, installUrl and install_url are three separate fields with their own
     * accessors. Setting one leaves the other two unchanged, so a reader must pick the one that
     * was actually filled.
     */
    private String direct_install_url;
    private String installUrl;
    private String install_url;
    private String name;
    private String update_url;
    /**
     * A long, so values past 2147483647 fit. It reads 0 when never set.
     */
    private long updated_at;
    private String version;
    private String versionShort;

    public BinaryBean getBinary() {
        return binary;
    }

    public String getBuild() {
        return build;
    }

    public String getChangelog() {
        return changelog;
    }

    public String getDirect_install_url() {
        return direct_install_url;
    }

    public String getInstallUrl() {
        return installUrl;
    }

    public String getInstall_url() {
        return install_url;
    }

    public String getName() {
        return name;
    }

    public String getUpdate_url() {
        return update_url;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionShort() {
        return versionShort;
    }

    public void setBinary(BinaryBean binary) {
        this.binary = binary;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public void setChangelog(String changelog) {
        this.changelog = changelog;
    }

    public void setDirect_install_url(String direct_install_url) {
        this.direct_install_url = direct_install_url;
    }

    public void setInstallUrl(String installUrl) {
        this.installUrl = installUrl;
    }

    public void setInstall_url(String install_url) {
        this.install_url = install_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpdate_url(String update_url) {
        this.update_url = update_url;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionShort(String versionShort) {
        this.versionShort = versionShort;
    }

    /**
     * fsize is an int, so it holds values up to 2147483647. binary itself stays null until
     * setBinary runs, so getBinary().getFsize() needs a null check first.
     */
    public static class BinaryBean {

        private int fsize;

        public int getFsize() {
            return fsize;
        }

        public void setFsize(int fsize) {
            this.fsize = fsize;
        }
    }
}
