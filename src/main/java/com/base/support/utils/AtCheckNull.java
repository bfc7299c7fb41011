package com.base.support.utils;

import android.widget.EditText;

public class AtCheckNull {

    private AtCheckNull() {
    }

    /**
     * @param text 用于判断 字符串是否为空
     * @return strIsNull == true 则为空，否则不为空
     */
    public static boolean strIsNull(String text){
        // Null, empty, whitespace-only and the text "null" in any case all count as empty, so
        // "NULL" returns true.
        return text == null || text.equals("") || text.equalsIgnoreCase("null") ||
                text.trim().equals("");
    }

    /**
     * @param editText EditText类型的控件
     * @return true为空，否则不为空
     */
    public static boolean editTextIsNull(EditText editText) {
        return strIsNull(editText.getText().toString());
    }
}
