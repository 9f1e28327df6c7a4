/*
 * Serializable user record whose token is what UserDaoImpl looks users up by, with a shared
 * NOT_LOGIN_USER sentinel. The getters for vtype and trained turn null into 0, and the login,
 * verified and special-type checks all build on these getters.
 */
package com.jalterel.db.entity;

import android.text.TextUtils;

import com.c.a.a.a.a_2;
import com.c.a.a.a.c_2;
import com.jalterel.support.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 用于保存当前登录用户
 */
@c_2
public class User implements Serializable {

    public final static String USER_TOKEN_KEY = "user_token";

    public final static String NOT_LOGIN_TOKEN = "not_login_token";

    /**
     * Sentinel holding only NOT_LOGIN_TOKEN, so isLoggedIn is false for it; it is one shared,
     * mutable instance.
     */
    public final static User NOT_LOGIN_USER = new User(NOT_LOGIN_TOKEN);

    @a_2(b = true, a = USER_TOKEN_KEY)
    String token;

    @a_2
    String nickname;

    @a_2
    String logo;

    @a_2
    Integer vtype;

    @a_2
    String desc;

    @a_2
    String vetime;

    @a_2
    Integer trained;

    @a_2
    String bgpic;

    @a_2
    @SerializedName(value = "tipsnum")
    Integer expiredTipCount;

    @a_2
    String tipspic;

    public User() {

    }

    public User(String token) {
        this.token = token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Integer getVtype() {
        // Null becomes 0, which isVerified treats as unverified.
        return vtype == null ? 0 : vtype;
    }

    public void setVtype(Integer vtype) {
        this.vtype = vtype;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Long getVetimeMillis(long defaultValue) {
        // Parses vetime as a long when StringUtils.isEmpty reports it non-empty, and otherwise
        // returns defaultValue. Text such as "abc" makes Long.parseLong throw
        // NumberFormatException.
        return !StringUtils.isEmpty(vetime) ?  Long.parseLong(vetime) :
                defaultValue;
    }

    public String getVetime() {
        return vetime;
    }

    public void setVetime(String vetime) {
        this.vetime = vetime;
    }

    public Integer getTrained() {
        return trained == null ? 0 : trained;
    }

    public void setTrained(Integer trained) {
        this.trained = trained;
    }

    public boolean isLoggedIn() {
        // False for the sentinel token and for null or empty tokens, both of which
        // TextUtils.isEmpty catches.
        return !NOT_LOGIN_TOKEN.equals(getToken()) && !TextUtils.isEmpty(getToken());
    }

    public boolean isVerified() {
        // Needs a login and a vtype other than 0 or -1. A null vtype counts as 0 and fails, while
        // vtype 3 passes.
        return isLoggedIn() && getVtype() != 0 && getVtype() != -1;
    }

    public String getBgpic() {
        return bgpic;
    }

    public void setBgpic(String bgpic) {
        this.bgpic = bgpic;
    }

    public Integer getExpiredTipCount() {
        return expiredTipCount;
    }

    public void setExpiredTipCount(Integer expiredTipCount) {
        this.expiredTipCount = expiredTipCount;
    }

    public String getTipspic() {
        return tipspic;
    }

    public void setTipspic(String tipspic) {
        this.tipspic = tipspic;
    }

    public boolean isSpecialType(){
        // True for vtype 6 to 10 inclusive, without checking login; a null vtype reads as 0 and
        // gives false.
        return getVtype() == 10 || getVtype() == 6 || getVtype() == 7 || getVtype() == 9 || getVtype() == 8;
    }

    @Override
    public String toString() {
        return "User{" +
                "token='" + token + '\'' +
                ", nickname='" + nickname + '\'' +
                ", logo='" + logo + '\'' +
                ", vtype=" + vtype +
                ", desc='" + desc + '\'' +
                ", vetime='" + vetime + '\'' +
                ", trained=" + trained +
                ", bgpic='" + bgpic + '\'' +
                ", expiredTipCount=" + expiredTipCount +
                '}';
    }
}
