/*
 * Stand-in for JieLi's Bluetooth OTA library error (vendor AAR, not served by Maven Central).
 * An error code with its detail message.
 */
package com.jieli.jl_bt_ota.model.base;

public class BaseError {
    private final int subCode;
    private final String message;

    public BaseError(int subCode, String message) {
        this.subCode = subCode;
        this.message = message;
    }

    public int getSubCode() {
        return subCode;
    }

    public String getMessage() {
        return message;
    }
}
