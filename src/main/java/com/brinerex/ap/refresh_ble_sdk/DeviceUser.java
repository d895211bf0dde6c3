/*
 * Holds the profile of a user attached to a device: identifiers, two separate image URL fields,
 * birthday, gender, name, phone, height, weight, relationship and three int status fields. It
 * extends User and adds only these fields with plain getters and setters that validate nothing.
 * Height and weight are kept as strings and never parsed here, and the int flags accept any value.
 */
package com.brinerex.ap.refresh_ble_sdk;

public class DeviceUser extends User implements Cloneable {
	
	/**
	 * Boxed Long, so it stays null when the no-argument constructor is used, while every int field
	 * starts at 0.
	 */
	private Long deviceUserId;
    /**
     * imageUrl and imgUrl are independent fields; setting one never changes the other.
     */
    private String imageUrl;
    
    private String imgUrl;
    private String birthday;
    private int gender;
    private String nickName;
    private String mobile;
    
    private String height;
    private String weight;
    private String userRelationship;
    private int userId;
    
    /**
     * isMyself, valid and online are stored as given; nothing here limits them to 0 or 1.
     */
    private int isMyself;
    private int valid;
    
    private int online;

    /**
     * The parameter order puts valid before isMyself, the reverse of the field declarations, so
     * positional callers must pass them in that order to avoid swapping the two flags.
     */
    public DeviceUser(Long deviceUserId, String imageUrl, String imgUrl, String birthday,
			int gender, String nickName, String mobile, String height, String weight,
			String userRelationship, int userId, int valid, int isMyself, int online) {
		super();
		this.deviceUserId = deviceUserId;
		this.imageUrl = imageUrl;
		this.imgUrl = imgUrl;
		this.birthday = birthday;
		this.gender = gender;
		this.nickName = nickName;
		this.mobile = mobile;
		this.height = height;
		this.weight = weight;
		this.userRelationship = userRelationship;
		this.userId = userId;
		this.valid = valid;
		this.isMyself = isMyself;
		this.online = online;
	}

	/**
	 * Leaves every field at its default: null for the strings and deviceUserId, 0 for the ints.
	 */
	public DeviceUser() {
		super();
	}


	public String getBirthday() {
		return birthday;
	}


	public Long getDeviceUserId() {
		return deviceUserId;
	}
	
	public int getGender() {
		return gender;
	}

	public String getHeight() {
		return height;
	}

	public String getImageUrl() {
		return imageUrl;
	}


	public String getImgUrl() {
		return imgUrl;
	}


	public int getIsMyself() {
		return isMyself;
	}


	public String getMobile() {
		return mobile;
	}


	public String getNickName() {
		return nickName;
	}

	public int getOnline() {
		return online;
	}

	public int getUserId() {
		return userId;
	}


	public String getUserRelationship() {
		return userRelationship;
	}


	public int getValid() {
		return valid;
	}

	public String getWeight() {
		return weight;
	}


	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}


	public void setDeviceUserId(Long deviceUserId) {
		this.deviceUserId = deviceUserId;
	}


	public void setGender(int gender) {
		this.gender = gender;
	}


	public void setHeight(String height) {
		this.height = height;
	}


	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}


	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}


	public void setIsMyself(int isMyself) {
		this.isMyself = isMyself;
	}


	public void setMobile(String mobile) {
		this.mobile = mobile;
	}


	public void setNickName(String nickName) {
		this.nickName = nickName;
	}


	public void setOnline(int online) {
		this.online = online;
	}


	public void setUserId(int userId) {
		this.userId = userId;
	}


	public void setUserRelationship(String userRelationship) {
		this.userRelationship = userRelationship;
	}


	public void setValid(int valid) {
		this.valid = valid;
	}


	public void setWeight(String weight) {
		this.weight = weight;
	}


	/**
	 * Lists only the fields declared in this class, quoting the string ones; it does not call the
	 * parent toString, so nothing from User appears.
	 */
	@Override
	public String toString() {
		return "DeviceUser{" +
				"deviceUserId=" + deviceUserId +
				", imageUrl='" + imageUrl + '\'' +
				", imgUrl='" + imgUrl + '\'' +
				", birthday='" + birthday + '\'' +
				", gender=" + gender +
				", nickName='" + nickName + '\'' +
				", mobile='" + mobile + '\'' +
				", height='" + height + '\'' +
				", weight='" + weight + '\'' +
				", userRelationship='" + userRelationship + '\'' +
				", userId=" + userId +
				", valid=" + valid +
				", isMyself=" + isMyself +
				", online=" + online +
				'}';
	}
}
