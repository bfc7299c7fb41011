/*
 * Unchecked exception carrying a user-facing message for failed API calls.
 */
package com.user.network.rx;

/**
 * App自定义异常类
 */
public class ApiException extends RuntimeException {
    public ApiException(String message) {
        super(message);
    }
}
