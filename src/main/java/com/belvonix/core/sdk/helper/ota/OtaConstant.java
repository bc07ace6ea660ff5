package com.belvonix.core.sdk.helper.ota;

/**
 * Error codes of the firmware file checks.
 */
public class OtaConstant {
    public static final int ERROR_FILE_READ_EXCEPTION = 4097;
    public static final int ERROR_NO_VERSION = 4098;
}
