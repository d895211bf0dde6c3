/*
 * Plain data holder for an app user profile that extends User with identity, contact, body-measure
 * and social-account fields, each read and written through its own getter and setter. Nothing here
 * validates or converts values; an object comes either fully filled from the fourteen-argument
 * constructor or empty from the no-argument one and is then filled by setters.
 */
package com.brinerex.ap.refresh_ble_sdk;

public class AppUser extends User{

    /**
     * Numeric user key, kept apart from the String id below; the two are set independently and
     * nothing in this class links them.
     */
    private long userId;
    private String id;
    private int delFlag;

    private int gender;
    private String birthday;
    private String mobile;
    private String nickName;
    private String imageUrl;
    private float height;
    private float weight;
    /**
     * createTime is a long while updateTime is a String, so the two timestamps are stored in
     * different forms.
     */
    private long createTime;
    private String updateTime;

    private String wechat;
    private String unionid;

    /**
     * Copies each argument into the field of the same name, with no null or range checks, so null
     * strings and zero or negative numbers are kept as given.
     */
    public AppUser(long userId, String id, int delFlag, int gender, String birthday, String mobile, String nickName, String imageUrl, float height, float weight, long createTime, String updateTime, String wechat, String unionid) {
        this.userId = userId;
        this.id = id;
        this.delFlag = delFlag;
        this.gender = gender;
        this.birthday = birthday;
        this.mobile = mobile;
        this.nickName = nickName;
        this.imageUrl = imageUrl;
        this.height = height;
        this.weight = weight;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.wechat = wechat;
        this.unionid = unionid;
    }

    /**
     * Leaves every number at 0 and every String at null until setters run.
     */
    public AppUser() {
    }

    public String getBirthday() {
        return birthday;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public int getGender() {
        return gender;
    }

    public float getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public long getUserId() {
        return userId;
    }

    public String getWechat() {
        return wechat;
    }

    public float getWeight() {
        return weight;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * The int argument widens into the long field, so setUserId(42) stores 42L; values beyond the
     * int range need the long overload below.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Lists id first regardless of declaration order and quotes gender, height and weight like
        // strings, so gender 1 and height 170.5 print as gender='1' and height='170.5'; a null
        // String field prints as the text null.
        return "AppUser{" +
                "id='" + id + '\'' +
                ", delFlag=" + delFlag +
                ", userId=" + userId +
                ", gender='" + gender + '\'' +
                ", birthday='" + birthday + '\'' +
                ", mobile='" + mobile + '\'' +
                ", nickName='" + nickName + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", height='" + height + '\'' +
                ", weight='" + weight + '\'' +
                ", createTime=" + createTime +
                ", updateTime='" + updateTime + '\'' +
                ", wechat='" + wechat + '\'' +
                ", unionid='" + unionid + '\'' +
                '}';
    }
}
