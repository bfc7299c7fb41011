package com.user.bus;

/**
 * Socket连接出错
 */
public class SocketErrorError {
}
