package com.user.bus;

/**
 * 详细地址提交事件
 */
public class AddressSubmit {
}
