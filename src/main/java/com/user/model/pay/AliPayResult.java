/*
 * Parses a payment result string and its request data into separate fields, then judges success
 * from them. The constructor splits rawResult on ";" for key={value} parts and on "&" for
 * key="value" parts, and splits rawData on "&" to find its sign. getPaySuccess needs both signs to
 * match and success to equal "true".
 */
package com.user.model.pay;

import android.text.TextUtils;

public class AliPayResult {
	private String a_resultStatus;
	private String a_result;
	private String a_memo;
	private String a_success;
	private String a_sign;
	private String s_sign;

	public AliPayResult(String rawResult, String rawData) {

		// With either input empty every field stays null, so getPaySuccess returns false because
		// a_success is not "true".
		if (TextUtils.isEmpty(rawResult) || TextUtils.isEmpty(rawData))
			return;
		String[] resultParams = rawResult.split(";");
		for (String resultParam : resultParams) {
			if (resultParam.startsWith("resultStatus")) {
				a_resultStatus = getAliValue(resultParam, "resultStatus");
			}
			if (resultParam.startsWith("result")) {
				a_result = getAliValue(resultParam, "result");
			}
			if (resultParam.startsWith("memo")) {
				a_memo = getAliValue(resultParam, "memo");
			}
		}

		String[] sParams = rawResult.split("&");
		for (String sParam : sParams) {
			if (sParam.startsWith("success")) {
				a_success = getDataValue(sParam, "success");
			}
			if (sParam.startsWith("sign")) {
				a_sign = getDataValue(sParam, "sign");
			}
		}

		String[] sSigns = rawData.split("&");
		for (String sSign : sSigns) {
			if (sSign.startsWith("sign")) {
				s_sign = getDataValue(sSign, "sign");
			}
		}
	}

	/**
	 * Takes the text between "key={" and the last "}" of the part; for memo={ok}, start is 0 + 6 =
	 * 6 and end is 8, giving ok.
	 */
	private String getAliValue(String str, String key) {
		String s_key = key + "={";
		int i = str.indexOf(s_key);
		return str.substring(i + s_key.length(), str.lastIndexOf("}"));
	}

	/**
	 * Same cut with quotes: for success="true", start is 0 + 9 = 9 and end is 13, giving true.
	 */
	private String getDataValue(String str, String key) {
		String s_key = key + "=\"";
		int i = str.indexOf(s_key);
		return str.substring(i + s_key.length(), str.lastIndexOf("\""));
	}

	public String getASign() {
		return a_sign;
	}

	public String getMemo() {
		return a_memo;
	}

	public boolean getPaySuccess() {
		return TextUtils.equals(a_sign, s_sign) && TextUtils.equals(a_success, "true");
	}

	public String getResult() {
		return a_result;
	}

	public String getResultStatus() {
		return a_resultStatus;
	}

	public String getSSign() {
		return s_sign;
	}

	public String getSuccess() {
		return a_success;
	}
}
