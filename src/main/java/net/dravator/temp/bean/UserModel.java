/*
 * In-memory user profile held by UIApplication. Most fields can only be written here; only user
 * name and level have getters.
 */
package net.dravator.temp.bean;

public class UserModel {
	private String userName;
	private int userId;
	private String email;
	private int level;
	private String imgUrl;
	private String mobile;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
