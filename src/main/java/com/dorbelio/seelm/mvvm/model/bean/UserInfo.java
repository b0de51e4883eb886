/*
 * Holds one user's account record: tokens, profile strings, VIP strings, int flags and counters,
 * and two long timestamps. Every String getter replaces null with "". An unset field therefore
 * reads the same as one set to the empty string. Int and long fields read as 0 until assigned. The
 * class only stores values and never checks how fields relate to each other.
 */
package com.dorbelio.seelm.mvvm.model.bean;

public final class UserInfo {

    /**
     * access_token, refresh_token and token are three separate fields. Setting one does not update
     * the others.
     */
    private String access_token;
    /**
     * adChapterIntervalNum and watchAdUnlockChapterCount are plain ints with no range checks, so
     * negative values pass through.
     */
    private int adChapterIntervalNum;
    private int auto_buy;
    private String cover_img;
    /**
     * create_time and update_time are longs. The class does no conversion and never orders one
     * against the other.
     */
    private long create_time;
    private String id;
    private String idnumber;
    /**
     * Read through isNewUser() and written through setNewUser(). The same is/set pairing appears
     * in Comic and SafeInfo.
     */
    private int isNewUser;
    private int ispassword;
    /**
     * isvip, ispassword, status and type are int flags that read as 0 when unset. The class gives
     * no meaning to any particular value.
     */
    private int isvip;
    private String mobile;
    /**
     * getPassword returns "" for null, so callers cannot tell an unset password from an empty one.
     */
    private String password;
    private String refresh_token;
    private int score;
    private int sex;
    private String sign;
    private int status;
    /**
     * A counter the class only stores. Nothing decrements it or keeps it at zero or above.
     */
    private int taskRewardNotReceived;
    private String thumb;
    /**
     * An int, so any stored value is returned unchanged, and an unset one reads as 0.
     */
    private int todaySign;
    private String token;
    private int type;
    private long update_time;
    private String username;
    /**
     * vipetime and vipstime are Strings, not longs like create_time. Any date comparison needs
     * parsing by the caller, and an unset value comes back as "".
     */
    private String vipetime;
    private String vipstime;
    private int watchAdUnlockChapterCount;

    public UserInfo() {
        super();
    }

    public final String getAccess_token() {
        // Returns "" for a missing token, so a check for "is logged in" must test for emptiness,
        // not for null.
        String s = this.access_token;
        return s == null ? "" : s;
    }

    public final int getAdChapterIntervalNum() {
        return this.adChapterIntervalNum;
    }

    public final int getAuto_buy() {
        return this.auto_buy;
    }

    public final String getCover_img() {
        String s = this.cover_img;
        return s == null ? "" : s;
    }

    public final long getCreate_time() {
        return this.create_time;
    }

    public final String getId() {
        String s = this.id;
        return s == null ? "" : s;
    }

    public final String getIdnumber() {
        String s = this.idnumber;
        return s == null ? "" : s;
    }

    public final int getIspassword() {
        return this.ispassword;
    }

    public final int getIsvip() {
        return this.isvip;
    }

    public final String getMobile() {
        String s = this.mobile;
        return s == null ? "" : s;
    }

    public final String getPassword() {
        String s = this.password;
        return s == null ? "" : s;
    }

    public final String getRefresh_token() {
        String s = this.refresh_token;
        return s == null ? "" : s;
    }

    public final int getScore() {
        return this.score;
    }

    public final int getSex() {
        return this.sex;
    }

    public final String getSign() {
        String s = this.sign;
        return s == null ? "" : s;
    }

    public final int getStatus() {
        return this.status;
    }

    public final int getTaskRewardNotReceived() {
        return this.taskRewardNotReceived;
    }

    public final String getThumb() {
        String s = this.thumb;
        return s == null ? "" : s;
    }

    public final int getTodaySign() {
        return this.todaySign;
    }

    public final String getToken() {
        String s = this.token;
        return s == null ? "" : s;
    }

    public final int getType() {
        return this.type;
    }

    public final long getUpdate_time() {
        return this.update_time;
    }

    public final String getUsername() {
        String s = this.username;
        return s == null ? "" : s;
    }

    public final String getVipetime() {
        String s = this.vipetime;
        return s == null ? "" : s;
    }

    public final String getVipstime() {
        String s = this.vipstime;
        return s == null ? "" : s;
    }

    public final int getWatchAdUnlockChapterCount() {
        return this.watchAdUnlockChapterCount;
    }

    public final int isNewUser() {
        return this.isNewUser;
    }

    public final void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public final void setAdChapterIntervalNum(int adChapterIntervalNum) {
        this.adChapterIntervalNum = adChapterIntervalNum;
    }

    public final void setAuto_buy(int auto_buy) {
        this.auto_buy = auto_buy;
    }

    public final void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public final void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setIdnumber(String idnumber) {
        this.idnumber = idnumber;
    }

    public final void setIspassword(int ispassword) {
        this.ispassword = ispassword;
    }

    public final void setIsvip(int isvip) {
        this.isvip = isvip;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final void setNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public final void setScore(int score) {
        this.score = score;
    }

    public final void setSex(int sex) {
        this.sex = sex;
    }

    public final void setSign(String sign) {
        this.sign = sign;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setTaskRewardNotReceived(int taskRewardNotReceived) {
        this.taskRewardNotReceived = taskRewardNotReceived;
    }

    public final void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public final void setTodaySign(int todaySign) {
        this.todaySign = todaySign;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public final void setVipetime(String vipetime) {
        this.vipetime = vipetime;
    }

    public final void setVipstime(String vipstime) {
        this.vipstime = vipstime;
    }

    public final void setWatchAdUnlockChapterCount(int watchAdUnlockChapterCount) {
        this.watchAdUnlockChapterCount = watchAdUnlockChapterCount;
    }
}
