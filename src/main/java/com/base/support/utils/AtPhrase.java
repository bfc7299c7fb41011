/*
 * Fills a text template: put stores values by key, format scans the template for {key} markers and
 * swaps each one for its stored value, and into puts the result on a TextView.
 */
package com.base.support.utils;

import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文本模板：{key} 换成 put 给的值
 */
public class AtPhrase {

    /**
     * Only lowercase letters and underscores form a key, so {Name} or {id2} stay in the output as
     * literal text.
     */
    private static final Pattern KEY = Pattern.compile("\\{([a-z_]+)\\}");
    private final CharSequence pattern;
    /**
     * A later put for the same key overwrites the earlier value.
     */
    private final Map<String, CharSequence> values = new HashMap<>();

    private AtPhrase(CharSequence pattern) {
        this.pattern = pattern;
    }

    public static AtPhrase from(CharSequence pattern) {
        return new AtPhrase(pattern);
    }

    // A null value stands for empty text.
    public AtPhrase put(String key, CharSequence value) {
        values.put(key, value == null ? "" : value);
        return this;
    }

    public AtPhrase put(String key, int value) {
        return put(key, Integer.toString(value));
    }

    /**
     * 每个 {key} 都须 put 过值
     */
    public CharSequence format() {
        Matcher matcher = KEY.matcher(pattern);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            String key = matcher.group(1);
            if (!values.containsKey(key)) {
                throw new IllegalArgumentException("Missing value for key: " + key);
            }
            // quoteReplacement keeps $ and \ in values literal: template "Pay {amount}" with
            // amount "$5" gives "Pay $5".
            matcher.appendReplacement(result, Matcher.quoteReplacement(String.valueOf(values.get(key))));
        }
        matcher.appendTail(result);
        return result.toString();
    }

    public void into(TextView textView) {
        textView.setText(format());
    }
}
