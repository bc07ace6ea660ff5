package com.belvonix.ble;

/**
 * LOG 拼接消息工具
 */
public final class LogTextUtils {

    /**
     * format like prefix + val + suffix
     */
    public static String join(String prefix, int val, String suffix) {
        // join("a", 5, "b") returns "a5b".
        return prefix + val + suffix;
    }

}
