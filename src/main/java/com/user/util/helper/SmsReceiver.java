/*
 * Listens for SMS broadcasts and scans each message body for six consecutive digits. The first
 * such run is passed to the registered listener. With no listener set, messages are still scanned
 * but nothing is reported.
 */
package com.user.util.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 短信监听：从收到的短信中取出 6 位验证码交给 OnSmsListener（登录框运行时注册）
 */
public class SmsReceiver extends BroadcastReceiver {
    private OnSmsListener smsListener;

    public void setSmsListener(OnSmsListener smsListener) {
        this.smsListener = smsListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast can hold several message parts. Each part is matched on its own, so the
        // listener may be called more than once per broadcast.
        for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
            // find() takes the first run of six digits anywhere in the body, so "code 1234567"
            // yields "123456".
            Matcher matcher = Pattern.compile("\\d{6}").matcher(message.getMessageBody());
            if (matcher.find() && smsListener != null) {
                smsListener.onSms(matcher.group());
            }
        }
    }

    public interface OnSmsListener {
        void onSms(String code);
    }
}
