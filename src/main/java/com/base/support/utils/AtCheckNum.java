/*
 * Format checks for mobile numbers, ID card numbers, bank card numbers, e-mail addresses and
 * digit-only strings. Each check except isNumeric calls a method on its argument, so none of them
 * may receive null.
 */
package com.base.support.utils;

import java.util.regex.Pattern;

/**
 * 用于验证 类型
 */
public class AtCheckNum {

    private AtCheckNum() {
    }

    /**---------------------------------- checkMobile  验证手机号码---------------------------------*/
    /**
     * 验证11位手机号码，前两位为 13、14、15、17、18
     *
     * @param mobileNum 11位手机号码
     * @return true为合法的11位手机号码
     */
    public static boolean checkMobile(String mobileNum) {
        // matches() must cover the whole string, so exactly 11 digits are required; for example
        // "13800000000" passes and "12800000000" fails.
        String regex = "^(13|14|15|17|18)\\d{9}$";
        return mobileNum.matches(regex);
    }
    /**---------------------------------- checkIdCard 验证身份证---------------------------------*/

    /**
     * 验证身份证号码规则
     * 15位身份证号码：第7、8位为出生年份(两位数)，第9、10位为出生月份，第11、12位代表出生日期，第15位代表性别，奇数为男，偶数为女。
     * 18位身份证号码：第7、8、9、10位为出生年份(四位数)，第11、12位为出生月份，第13、14位代表出生日期，第17位代表性别，奇数为男，偶数为女。
     *
     * @param idCardNum 15到18位身份证号码
     * @return true为格式正确
     */
    public static boolean checkIdCard(String idCardNum) {
        // Accepts 15 to 18 characters: a nonzero digit, 13 to 16 digits, then one letter or digit.
        String reg = "[1-9]\\d{13,16}[a-zA-Z0-9]{1}";//验证身份证
        return Pattern.matches(reg, idCardNum);
    }

    /**
     * 按 Luhn 算法计算银行卡号校验位
     */
    private static char getBankCardCheckCode(String bankCardCode) {
        if (bankCardCode.trim().length() == 0 || !bankCardCode.matches("\\d+"))
            //如果传的不是数据返回N
            return 'N';
        char[] chs = bankCardCode.trim().toCharArray();
        int luhmSum = 0;
        // j counts positions from the right, starting at 0; even positions are doubled and their
        // digits summed. Example "7992739871": the doubled digits give 2+7+6+4+9=28, the others
        // 7+9+7+9+7=39, and the total is 67.
        for (int i = chs.length - 1, j = 0; i >= 0; i--, j++) {
            int k = chs[i] - '0';
            if (j % 2 == 0) {
                k *= 2;
                k = k / 10 + k % 10;
            }
            luhmSum += k;
        }
        // Continuing the example, 67 % 10 = 7 and 10 - 7 = 3, so the expected check character is
        // '3'.
        return (luhmSum % 10 == 0) ? '0' : (char) ((10 - luhmSum % 10) + '0');
    }

    /**
     * 验证银行卡号规则
     */
    public static boolean checkBankCard(String bankCardCode) {
        if (bankCardCode.length() < 16 || bankCardCode.length() > 19) {
            return false;
        }
        // The check digit is computed over every character except the last, and that last
        // character must equal it; any non-digit gives 'N' and fails.
        char checkCode = getBankCardCheckCode(bankCardCode.substring(0, bankCardCode.length() - 1));
        return !(checkCode == 'N') && (!(bankCardCode.charAt(bankCardCode.length() - 1) != checkCode));
    }

    /**
     * 用来验证 邮箱规则  通过正则表达式实现
     *
     * @param email 待验证对象
     * @return 布尔值 true 表示成功
     */
    public static boolean checkEmail(String email) {
        String regex = "\\w+@\\w+\\.[a-z]+(\\.[a-z]+)?";
        return Pattern.matches(regex, email);
    }

    public static boolean isNumeric(String str) {
        if (AtCheckNull.strIsNull(str)) {
            return false;
        }
        int l, i;
        // Character.isDigit also accepts non-ASCII digits; signs and decimal points make the
        // result false.
        for (i = 0, l = str.length(); i < l; i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
