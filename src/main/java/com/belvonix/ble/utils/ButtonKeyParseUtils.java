/*
 * Treats a key string as a row of per-key flags, where each KEY_ constant is a character position
 * and '1' marks that key as set. isInput tests one position, and keyInputCount counts every set
 * position.
 */
package com.belvonix.ble.utils;

import android.text.TextUtils;

/**
 * 按键帮助类
 */
public class ButtonKeyParseUtils {
    //校验数字位数（"0"/"1"）
    public static final int KEY_TRIGGER = 0;                    //扳机
    public static final int KEY_TOUCH_PAD = 1;                  //触摸
    public static final int KEY_SYSTEM = 2;                     //系统
    public static final int KEY_SYSTEM_LONG_PRESS = 3;          //系统长按
    public static final int KEY_BACK = 4;                       //返回
    /**
     * Position 5 has no constant here.
     */
    public static final int KEY_VOLUME_DOWN = 6;                //音量-
    public static final int KEY_VOLUME_UP = 7;                //音量+




    /**
     * 校验对应位置的字符是否为“1”
     */
    public static boolean isInput(int check, String key) {
        // Empty or too-short input returns false instead of throwing. For example, check 4 on
        // "10001" is true, and check 7 on it is false.
        return !TextUtils.isEmpty(key) && key.length() > check && '1' == key.charAt(check);
    }

    /**
     * 返回按键数量，空字符串返回-1
     */
    public static int keyInputCount(String key) {
        // Null or empty input returns -1, which is distinct from 0 for an all-'0' string. Only '1'
        // characters are counted.
        if (TextUtils.isEmpty(key))
            return -1;
        int count = 0;
        for (int i = key.length() - 1; i >= 0; --i) {
            if ('1' == key.charAt(i)) {
                count++;
            }
        }
        return count;
    }



}
