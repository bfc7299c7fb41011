package com.user.bus;

/**
 * 修改个人信息
 */
public class UpdateUserInfoModel {
}
