/*
 * Stores one child's profile as ten strings, filled together through the all-argument constructor
 * or one at a time through setters. The constructor takes every field, so the class has no
 * no-argument constructor. Code that creates one must supply all ten values in the order id, uid,
 * nickname, gender, birthday, babyid, gender_str, age, birthday_str, avatar_url.
 */
package com.lorvevia.api.entity.user;

import java.io.Serializable;

/**
 * Serializable, as the User that holds it is. User stores it in a Room column through
 * BabyInfoConverter.
 */
public class BabyInfo implements Serializable {

    private String id;
    private String uid;
    private String nickname;
    /**
     * Kept as a String, unlike the int gender in User, so it cannot be compared with User's gender
     * values directly.
     */
    private String gender;
    private String birthday;
    /**
     * Stored separately from id; neither value is derived from the other here.
     */
    private String babyid;
    private String gender_str;
    /**
     * Age is a String, so any arithmetic needs parsing by the caller.
     */
    private String age;
    private String birthday_str;
    private String avatar_url;

    /**
     * Arguments are assigned by position, and all ten share the String type. Swapping two of them,
     * such as birthday and birthday_str, still compiles but stores each value in the other's
     * field.
     */
    public BabyInfo(String id, String uid, String nickname, String gender, String birthday, String babyid, String gender_str, String age, String birthday_str, String avatar_url) {
        this.id = id;
        this.uid = uid;
        this.nickname = nickname;
        this.gender = gender;
        this.birthday = birthday;
        this.babyid = babyid;
        this.gender_str = gender_str;
        this.age = age;
        this.birthday_str = birthday_str;
        this.avatar_url = avatar_url;
    }

    public String getAge() {
        return age;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getBabyid() {
        return babyid;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBirthday_str() {
        return birthday_str;
    }

    public String getGender() {
        return gender;
    }

    public String getGender_str() {
        return gender_str;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUid() {
        return uid;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setBabyid(String babyid) {
        this.babyid = babyid;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBirthday_str(String birthday_str) {
        this.birthday_str = birthday_str;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGender_str(String gender_str) {
        this.gender_str = gender_str;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
