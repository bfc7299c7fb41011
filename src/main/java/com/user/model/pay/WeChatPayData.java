/*
 * Holds the parameters of one WeChat payment as a plain bean that Gson fills field by field. The
 * JSON keys match the lowercase field names, and the accessors only add camel-case names on top of
 * them.
 */
package com.user.model.pay;

import com.google.gson.annotations.SerializedName;

public class WeChatPayData {
	private String appid;
	private String noncestr;
	/**
	 * package is a reserved word in Java, so the field is named packageX and this annotation keeps
	 * the JSON key as package.
	 */
	@SerializedName("package")
	private String packageX;
	private String partnerid;
	private String prepayid;
	private String sign;
	private long timestamp;

	public String getAppId() {
		return appid;
	}

	public String getNonceStr() {
		return noncestr;
	}

	public String getPackageX() {
		return packageX;
	}

	public String getPartnerId() {
		return partnerid;
	}

	public String getPrepayId() {
		return prepayid;
	}

	public String getSign() {
		return sign;
	}

	public long getTimeStamp() {
		return timestamp;
	}

	public void setAppId(String appId) {
		this.appid = appId;
	}

	public void setNonceStr(String nonceStr) {
		this.noncestr = nonceStr;
	}

	public void setPackageX(String packageX) {
		this.packageX = packageX;
	}

	public void setPartnerId(String partnerId) {
		this.partnerid = partnerId;
	}

	public void setPrepayId(String prepayId) {
		this.prepayid = prepayId;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setTimeStamp(long timeStamp) {
		this.timestamp = timeStamp;
	}
}
