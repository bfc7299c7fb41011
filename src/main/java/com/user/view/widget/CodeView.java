/*
 * Numeric input box capped at six characters that hands the code to the registered listener as
 * soon as the text reaches six characters; clearText empties it and setText fills it with the
 * cursor left at the end.
 */
package com.user.view.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 验证码输入框：输满 6 位时把验证码交给监听
 */
public class CodeView extends EditText {
    private static final int LENGTH = 6;
    private OnCodeViewContentListener listener;

    public CodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Because of the length filter the text never holds more than LENGTH characters, so
        // reaching the full length is the only case in which the check in afterTextChanged
        // succeeds.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs on every change that leaves exactly six characters, including a
                // six-digit setText; with no listener set, the code is simply not reported.
                if (s.length() == LENGTH && listener != null) {
                    listener.onCodeViewContentListener(s.toString());
                }
            }
        });
    }

    public void clearText() {
        setText("");
    }

    public void setText(String code) {
        super.setText(code);
        // Places the cursor after the last character, so further typing or deleting acts on the
        // end of the code.
        setSelection(length());
    }

    public void setCodeViewContentListener(OnCodeViewContentListener listener) {
        this.listener = listener;
    }

    public interface OnCodeViewContentListener {
        void onCodeViewContentListener(String code);
    }
}
