/*
 * Serializable update description holding a version string, an appid, an app version, a list of
 * UpgradeUrl download entries and a String array of content lines, all private with direct getters
 * and setters.
 */
package com.lorvevia.api.entity.login;

import java.io.Serializable;
import java.util.List;

public class UpdateConfig implements Serializable {

    private String new_version;
    private String appid;
    private List<UpgradeUrl> download_url;

    public String getApp_version() {
        return app_version;
    }

    /**
     * This field is declared after its getter, which has no effect because Java resolves fields
     * regardless of their position.
     */
    private String app_version;
    /**
     * getUpgrade_content returns this array itself, so a caller that changes its elements changes
     * this object.
     */
    private String[] upgrade_content;

    public String getAppid() {
        return appid;
    }

    public List<UpgradeUrl> getDownload_url() {
        return download_url;
    }

    public String getNew_version() {
        return new_version;
    }

    public String[] getUpgrade_content() {
        return upgrade_content;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setDownload_url(List<UpgradeUrl> download_url) {
        this.download_url = download_url;
    }

    public void setNew_version(String new_version) {
        this.new_version = new_version;
    }

    public void setUpgrade_content(String[] upgrade_content) {
        this.upgrade_content = upgrade_content;
    }

}
