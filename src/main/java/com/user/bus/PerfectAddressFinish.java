package com.user.bus;

/**
 * 完善地址信息结束通知
 */
public class PerfectAddressFinish {
}
