// Stand-in for the Qiyu Unicorn customer-service chat (not served): where a chat was opened from.
package com.qiyukf.unicorn.api;

public class ConsultSource {

    public ConsultSource(String sourceUri, String sourceTitle, String custom) {
    }
}
