/*
 * Holds an update description as a flat set of fields plus one nested BinaryBean, with plain
 * getters and setters and no logic. It does not extend BaseResultModel, so it carries no inherited
 * result fields. Field names are written as they stand, underscores included, and none has
 * @SerializedName, so under Gson's default naming each field name is also its JSON key.
 */
package com.user.model.network;

public class UpdateFirModel {

    private String build;
    private String changelog;
    private String direct_install_url;
    /**
     * install_url and installUrl are two distinct fields. A key under one name never fills the
     * other, so a caller choosing a link must read whichever one the source actually sends and
     * allow the other to be null.
     */
    private String install_url;
    private String name;
    private String update_url;
    /**
     * A raw long with no unit conversion that reads 0 when absent.
     */
    private long updated_at;
    /**
     * Null when the key is absent, so getBinary().getFsize() needs a null check on getBinary()
     * first.
     */
    private BinaryBean binary;
    private String version;
    private String versionShort;
    private String installUrl;

    public static class BinaryBean {

        /**
         * An int, so a size above Integer.MAX_VALUE (2,147,483,647) cannot be held here.
         */
        private int fsize;

        public int getFsize() {
            return fsize;
        }

        public void setFsize(int fsize) {
            this.fsize = fsize;
        }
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

    public BinaryBean getBinary() {
        return binary;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionShort() {
        return versionShort;
    }

    public String getInstallUrl() {
        return installUrl;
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

    public void setBinary(BinaryBean binary) {
        this.binary = binary;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionShort(String versionShort) {
        this.versionShort = versionShort;
    }

    public void setInstallUrl(String installUrl) {
        this.installUrl = installUrl;
    }
}
