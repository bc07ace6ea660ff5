package com.belvonix.core.sdk.utils;

/**
 * Reads the SDK's switches from system properties (android.os.SystemProperties is hidden, so it
 * is reached by reflection; unset or unreadable counts as off).
 */
public class SystemPropertiesAssistant {
    private static final String KEY_MOCK_MODE = "persist.belvonix.mock";

    public static boolean isMockMode() {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            return (Boolean) properties.getMethod("getBoolean", String.class, boolean.class)
                    .invoke(null, KEY_MOCK_MODE, false);
        } catch (Exception e) {
            return false;
        }
    }
}
