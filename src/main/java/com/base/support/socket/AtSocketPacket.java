/*
 * Encodes a request as one string. The string holds a 4-byte big-endian id, a 1-byte route length,
 * the route's characters, then the body's JSON text. Each header byte becomes one character in the
 * range 0 to 255.
 */
package com.base.support.socket;

import com.google.gson.JsonObject;

/**
 * 客户端将数据打包为Socket数据包，第一个四字节为数据包唯一ID号，用于关联服务端响应事件和回调函数，
 * 第5个字节为事件名称字符长度，之后的为事件名称，最后为需要转化的数据。
 */
public class AtSocketPacket {
    /**
     * Four id bytes plus one route-length byte.
     */
    private static final int HEADER = 5;

    /**
     * 将byte数组转化为字符串表示
     *
     * @param bytes 待转化的字节数组
     * @param start 起始下标
     * @param end   结束下标（不包含）
     * @return 每个字节对应一个字符的字符串
     */
    private static String bt2Str(byte[] bytes, int start, int end) {
        // (b + 256) % 256 maps the signed range -128..-1 onto 128..255, e.g. byte -1 becomes
        // character 255.
        StringBuilder builder = new StringBuilder();
        for (int i = start; i < bytes.length && i < end; i++) {
            builder.append(String.valueOf(Character.toChars((bytes[i] + 256) % 256)));
        }
        return builder.toString();
    }

    /**
     * 客户端发起请求，将数据封装为socket数据包
     *
     * @param id      数据ID
     * @param route   事件路由
     * @param jsonObj 待封装的数据
     * @return 数据包表示的字符串
     */
    public static String encode(int id, String route, JsonObject jsonObj) {
        String body = jsonObj.toString();
        // The length must fit in the single length byte, so at most 255 characters.
        if (route.length() > 0xff) {
            throw new RuntimeException("AtSocketPacket:route max length is overflow.");
        }

        byte[] bytes = new byte[HEADER + route.length()];

        //四个字节表示数据ID
        bytes[0] = (byte) (id >> 0x18 & 0xff);
        // Big-endian id bytes: id 300 gives 0, 0, 1, 44.
        bytes[1] = (byte) (id >> 0x10 & 0xff);
        bytes[2] = (byte) (id >> 0x08 & 0xff);
        bytes[3] = (byte) (id & 0xff);
        bytes[4] = (byte) (route.length() & 0xff);

        int i = HEADER;
        for (int j = 0; j < route.length(); j++, i++) {
            // Each route character is stored as one byte holding the low 8 bits of its code point.
            bytes[i] = (byte) route.codePointAt(j);
        }

        String packet = bt2Str(bytes, 0, bytes.length);
        // The body text is appended as is after the header characters.
        return packet + body;
    }
}
