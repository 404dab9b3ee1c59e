/*
 * Serializable configuration object whose private snake_case fields are reached only through
 * matching getters and setters, which return and store values as given. It bundles three animation
 * resource strings, a list of SwitchConfig entries, two int timing values, a nested UpdateConfig
 * and an int upgrade value.
 */
package com.lorvevia.api.entity.login;

import java.io.Serializable;
import java.util.List;

public class MmdConfig implements Serializable {

    private String animation_stars_lottie_pro;
    private String animation_stars_lottie;
    private String animation_stars_image;
    /**
     * Null until set; the getter returns this stored list itself, not a copy.
     */
    private List<SwitchConfig> control_switch;
    /**
     * Defaults to 0 when never set; this class enforces no unit or range.
     */
    private int ip_sleep_time;
    private int subtitles_disappear_time;
    /**
     * Null until set, so reading its download URLs without a null check would throw.
     */
    private UpdateConfig upgrade_config;
    /**
     * Int value stored as given; no values are defined or checked in this class.
     */
    private int version_upgrade;

    public String getAnimation_stars_image() {
        return animation_stars_image;
    }

    public String getAnimation_stars_lottie() {
        return animation_stars_lottie;
    }

    public String getAnimation_stars_lottie_pro() {
        return animation_stars_lottie_pro;
    }

    public List<SwitchConfig> getControl_switch() {
        return control_switch;
    }

    public int getIp_sleep_time() {
        return ip_sleep_time;
    }

    public int getSubtitles_disappear_time() {
        return subtitles_disappear_time;
    }

    public UpdateConfig getUpgrade_config() {
        return upgrade_config;
    }

    public int getVersion_upgrade() {
        return version_upgrade;
    }

    public void setAnimation_stars_image(String animation_stars_image) {
        this.animation_stars_image = animation_stars_image;
    }

    public void setAnimation_stars_lottie(String animation_stars_lottie) {
        this.animation_stars_lottie = animation_stars_lottie;
    }

    public void setAnimation_stars_lottie_pro(String animation_stars_lottie_pro) {
        this.animation_stars_lottie_pro = animation_stars_lottie_pro;
    }

    public void setControl_switch(List<SwitchConfig> control_switch) {
        this.control_switch = control_switch;
    }

    public void setIp_sleep_time(int ip_sleep_time) {
        this.ip_sleep_time = ip_sleep_time;
    }

    public void setSubtitles_disappear_time(int subtitles_disappear_time) {
        this.subtitles_disappear_time = subtitles_disappear_time;
    }

    public void setUpgrade_config(UpdateConfig upgrade_config) {
        this.upgrade_config = upgrade_config;
    }

    public void setVersion_upgrade(int version_upgrade) {
        this.version_upgrade = version_upgrade;
    }
}
