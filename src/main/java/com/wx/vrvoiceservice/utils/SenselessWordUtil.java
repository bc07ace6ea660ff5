package com.wx.vrvoiceservice.utils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Tells filler utterances (a lone "嗯", "啊", ...) from requests worth answering.
 */
public class SenselessWordUtil {
    private static final Set<String> FILLERS = new HashSet<>(Arrays.asList(
            "嗯", "啊", "哦", "呃", "额", "唉", "哎", "噢", "喔", "呀", "哈", "嘿", "吧", "呢", "吗", "了", "的"));

    /**
     * False for empty text, a single character, or text made only of filler words and punctuation.
     */
    public static boolean isMeaningful_filter1word(String text) {
        if (text == null) return false;
        String stripped = text.replaceAll("[\\p{Punct}\\p{IsPunctuation}\\s]", "");
        if (stripped.length() <= 1) return false;
        for (int i = 0; i < stripped.length(); i++) {
            if (!FILLERS.contains(String.valueOf(stripped.charAt(i)))) return true;
        }
        return false;
    }
}
