/*
 * Represents the account both as a Room row in the user table and as a process-wide singleton held
 * in the static fields current and tokens. getCurrent and getTokens fill those statics lazily:
 * they call init once per process, and only when storage holds the matching key. init reads JSON
 * from UserStorage, then DefaultStorage, and for the user also SpHelper. setCurrent and setTokens
 * write values back as JSON to UserStorage and blank the DefaultStorage copy. logout blanks every
 * store and clears both statics.
 */
package com.lorvevia.api.entity.user;

import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.lorvevia.api.util.DefaultStorage;
import com.lorvevia.api.util.DeviceUtils;
import com.lorvevia.api.util.IgnoreGson;
import com.lorvevia.api.util.SpHelper;
import com.lorvevia.api.util.UserStorage;

import java.io.Serializable;

import converter.BabyInfoConverter;
import converter.TokensConverter;

/**
 * 通用用户结构
 */
@Entity(tableName = "user")
public class User implements Serializable {
    /**
     * A fixed UID keeps Java-serialized User data readable as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 833673660975153857L;
    /**
     * The in-memory current user; it is null until init or setCurrent assigns it and is reset by
     * logout.
     */
    static User current;
    /**
     * Process-wide Tokens loaded from the token key, separate from the per-row sid field.
     */
    static Tokens tokens;
    /**
     * Set true at the start of init and never reset in this class, not even by logout. The lazy
     * load in getCurrent and getTokens therefore runs at most once per process.
     */
    public static boolean hasInit;
    /**
     * Room generates a key when inserting a row whose value is 0, so a new User with the default 0
     * gets a fresh id.
     */
    @PrimaryKey(autoGenerate = true)
    int primary_id;
    /**
     * Most profile values are strings, including flag-like ones such as mobile_bind and
     * is_contract, while wechat_bind is an int.
     */
    String id,  user_id, nickname, avatar, birth_date, mobile, unionid, openid, time,
            headimgurl, country, province, city, mobile_bind, is_contract, language,
            first_vip, first_vip_msg, vip_day,
            wechat_name;
    String expired_at;
    @TypeConverters(BabyInfoConverter.class)
    BabyInfo baby;
    /**
     * This per-row Tokens goes through TokensConverter and is separate from the static tokens that
     * setTokens persists.
     */
    @TypeConverters(TokensConverter.class)
    Tokens sid;
    /**
     * isVip and isForeverVip read member_status and life_member as flags, where only 1 counts as
     * set.
     */
    int member_status, is_30, life_member;
    int gender; // 1男
    int age;
    int wechat_bind;

    /**
     * Login type codes 1 to 4; nothing in this class reads them.
     */
    public static final int TYPE_MOBILE_PHONE = 1;
    public static final int TYPE_WEIBO = 2;
    public static final int TYPE_WECHAT = 3;
    public static final int TYPE_QQ = 4;

    /**
     * Returns a fresh, unsaved User whose nickname and avatar are empty strings instead of null.
     * All other fields keep Java defaults, and the user does not become current.
     */
    public static User defauleUser() {
        User user = new User();
        user.setNickname("");
        user.setAvatar("");
        return user;
    }

    /**
     * Loads through init only when nothing is cached, init has not run and either store contains
     * the user key. An empty string written by logout still counts as contained. In a later
     * process init then runs, finds only empty strings in all three sources and leaves current
     * null.
     */
    public static synchronized User getCurrent() {
        if (current == null && !hasInit) {
            if (DefaultStorage.getDefaultStorage().contains("user")
                    || UserStorage.getUserStorage().contains("user")) {
                User.init();
            }
        }
        return current;
    }

    /**
     * Same lazy pattern keyed by token, but this method is not synchronized. A call to either
     * accessor runs init, which loads both values.
     */
    public static Tokens getTokens() {
        if (tokens == null && !hasInit) {
            if (DefaultStorage.getDefaultStorage().contains("token")
                    || UserStorage.getUserStorage().contains("token")) {
                User.init();
            }
        }
        return tokens;
    }

    public static void init() {
        // Any exception, such as malformed JSON, is swallowed. A user set before the failure stays
        // set, and because hasInit is already true the load is not retried.
        try {
            hasInit = true;
            String userJson = UserStorage.getUserStorage().getString("user", "");
            if (TextUtils.isEmpty(userJson)) {
                userJson = DefaultStorage.getDefaultStorage().getString("user", "");
            }
            if (TextUtils.isEmpty(userJson)) {
                userJson = (String) SpHelper.getInstance().get("user", "");
            }
            if (!TextUtils.isEmpty(userJson)) {
                // Going through setCurrent rewrites the JSON into UserStorage and blanks
                // DefaultStorage, so a user found only in DefaultStorage or SpHelper is moved to
                // UserStorage on first load.
                User user = IgnoreGson.fromJson2(userJson, User.class);
                User.setCurrent(user);
            }
            String tokenJson = UserStorage.getUserStorage().getString("token", "");
            if (TextUtils.isEmpty(tokenJson)) {
                tokenJson = DefaultStorage.getDefaultStorage().getString("token", "");
            }
            if (!TextUtils.isEmpty(tokenJson)) {
                Tokens tokens = IgnoreGson.fromJson2(tokenJson, Tokens.class);
                User.setTokens(tokens);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Logged in means a current user exists with a non-empty user_id. A user with only id set, or
     * with tokens alone, counts as logged out. getCurrent is called twice here, and either call
     * may trigger the lazy load.
     */
    public static boolean isLogin() {
        return User.getCurrent() != null && !TextUtils.isEmpty(User.getCurrent().getUser_id());
    }

    /**
     * 清除当前用户记录信息及token
     */
    public static void logout() {
        // Writes empty strings rather than removing keys, which is why a later getCurrent still
        // finds the key and calls init.
        DefaultStorage.getDefaultStorage().edit().putString("user", "").apply();
        DefaultStorage.getDefaultStorage().edit().putString("token", "").apply();
        UserStorage.getUserStorage().edit().putString("user", "").apply();
        UserStorage.getUserStorage().edit().putString("token", "").apply();
        // Also blanks the token kept by DeviceUtils and the SpHelper user copy, and stores false
        // under key_user_login.
        DeviceUtils.saveToken("");
        // hasInit stays true, so in this process the getters return null without reloading until
        // setCurrent or setTokens supplies new values.
        current = null;
        tokens = null;
        SpHelper.getInstance().put("user", "");
        SpHelper.getInstance().put("key_user_login", false);
    }

    /**
     * Passing null only clears memory and writes nothing. The stored JSON stays, so a later
     * process would load that user again.
     */
    public static synchronized void setCurrent(User mCurrent) {
        current = mCurrent;
        if (current != null) {
            // Written with IgnoreGson.toJsonIgnoring and read back in init with fromJson2, so both
            // must keep the same fields for the round trip to restore a user.
            String userJson = IgnoreGson.toJsonIgnoring(current);
            UserStorage.getUserStorage().edit().putString("user", userJson).apply();
            // Blanking the DefaultStorage copy means that if the UserStorage entry is later
            // emptied, init finds no old user JSON in DefaultStorage to fall back on.
            DefaultStorage.getDefaultStorage().edit().putString("user", "").apply();
        }
    }

    // tokens
    public static void setTokens(Tokens tokens) {
        // Same write-through as setCurrent: null only clears memory, while a non-null value is
        // stored as JSON under token in UserStorage and blanked in DefaultStorage.
        User.tokens = tokens;
        if (tokens != null) {
            UserStorage.getUserStorage().edit().putString("token", IgnoreGson.toJsonIgnoring(tokens)).apply();
            DefaultStorage.getDefaultStorage().edit().putString("token", "").apply();
        }
    }

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public BabyInfo getBaby() {
        return baby;
    }

    public String getBirth_date() {
        return birth_date;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getExpired_at() {
        return expired_at;
    }

    public String getFirst_vip() {
        return first_vip;
    }

    public String getFirst_vip_msg() {
        return first_vip_msg;
    }

    public int getGender() {
        return gender;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getId() {
        return id;
    }

    public int getIs_30() {
        return is_30;
    }

    /**
     * A String here, unlike the int isContract in OrderInfo, so checks must compare string values.
     */
    public String getIs_contract() {
        return is_contract;
    }

    public String getLanguage() {
        return language;
    }

    public int getLife_member() {
        return life_member;
    }

    public int getMember_status() {
        return member_status;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobile_bind() {
        return mobile_bind;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public int getPrimary_id() {
        return primary_id;
    }

    public String getProvince() {
        return province;
    }

    public Tokens getSid() {
        return sid;
    }

    public String getTime() {
        return time;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getVip_day() {
        return vip_day;
    }

    public int getWechat_bind() {
        return wechat_bind;
    }

    public String getWechat_name() {
        return wechat_name;
    }

    /**
     * True only for gender 1; 0 (unset) and every other value give false.
     */
    public boolean isBoy() {
        return gender == 1;
    }

    public boolean isForeverVip() {
        return life_member == 1;
    }

    /**
     * True when member_status is 1 or life_member is 1. For example, member_status 0 with
     * life_member 1 still returns true.
     */
    public boolean isVip() {
        return member_status == 1 || isForeverVip();
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBaby(BabyInfo baby) {
        this.baby = baby;
    }

    public void setBirth_date(String birth_date) {
        this.birth_date = birth_date;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setExpired_at(String expired_at) {
        this.expired_at = expired_at;
    }

    public void setFirst_vip(String first_vip) {
        this.first_vip = first_vip;
    }

    public void setFirst_vip_msg(String first_vip_msg) {
        this.first_vip_msg = first_vip_msg;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_30(int is_30) {
        this.is_30 = is_30;
    }

    public void setIs_contract(String is_contract) {
        this.is_contract = is_contract;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLife_member(int life_member) {
        this.life_member = life_member;
    }

    public void setMember_status(int member_status) {
        this.member_status = member_status;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobile_bind(String mobile_bind) {
        this.mobile_bind = mobile_bind;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPrimary_id(int primary_id) {
        this.primary_id = primary_id;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSid(Tokens sid) {
        this.sid = sid;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVip_day(String vip_day) {
        this.vip_day = vip_day;
    }

    public void setWechat_bind(int wechat_bind) {
        this.wechat_bind = wechat_bind;
    }

    public void setWechat_name(String wechat_name) {
        this.wechat_name = wechat_name;
    }
}
