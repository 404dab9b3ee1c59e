/*
 * Serializable record of int counters and flags plus device_key and user_id strings, read and
 * written only through plain getters and setters. Flag-like values such as is_finished and
 * reward_claimed are ints, not booleans, so each unset int field starts at 0 and each string field
 * at null.
 */
package com.lorvevia.api.entity.ai;

import java.io.Serializable;

public class ChatLike implements Serializable {
    private int id;
    private int completed_times;
    /**
     * is_finished and reward_claimed are ints; their setters store any value given, with no check
     * that it is 0 or 1.
     */
    private int is_finished;
    private int reward_claimed;
    private String device_key;
    private String user_id;
    /**
     * date_id is a plain int; nothing here checks how it encodes a date.
     */
    private int date_id;

    /**
     * trust_value, trust_level, next_level_value and exp_percent are stored as given; no method
     * here derives one from another or keeps exp_percent within 0 to 100.
     */
    private int trust_value;
    private int trust_level;
    private int next_level_value;
    private int exp_percent;

    public int getCompleted_times() {
        return completed_times;
    }

    public int getDate_id() {
        return date_id;
    }

    public String getDevice_key() {
        return device_key;
    }

    public int getExp_percent() {
        return exp_percent;
    }

    public int getId() {
        return id;
    }

    public int getIs_finished() {
        return is_finished;
    }

    public int getNext_level_value() {
        return next_level_value;
    }

    public int getReward_claimed() {
        return reward_claimed;
    }

    public int getTrust_level() {
        return trust_level;
    }

    public int getTrust_value() {
        return trust_value;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setCompleted_times(int completed_times) {
        this.completed_times = completed_times;
    }

    public void setDate_id(int date_id) {
        this.date_id = date_id;
    }

    public void setDevice_key(String device_key) {
        this.device_key = device_key;
    }

    public void setExp_percent(int exp_percent) {
        this.exp_percent = exp_percent;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_finished(int is_finished) {
        this.is_finished = is_finished;
    }

    public void setNext_level_value(int next_level_value) {
        this.next_level_value = next_level_value;
    }

    public void setReward_claimed(int reward_claimed) {
        this.reward_claimed = reward_claimed;
    }

    public void setTrust_level(int trust_level) {
        this.trust_level = trust_level;
    }

    public void setTrust_value(int trust_value) {
        this.trust_value = trust_value;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
