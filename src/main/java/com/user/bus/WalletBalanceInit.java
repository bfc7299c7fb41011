package com.user.bus;

/**
 * 钱包余额初始化事件
 */
public class WalletBalanceInit {
}
