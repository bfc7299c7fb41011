package com.user.bus;

/**
 * 身份认证提交
 */

public class CertificationSubmit {
}
