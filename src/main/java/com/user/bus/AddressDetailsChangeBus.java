package com.user.bus;

/**
 * 修改地址详细信息
 */
public class AddressDetailsChangeBus {
}
