package com.wx.vrvoiceservice.utils;

import android.media.AudioAttributes;
import android.media.SoundPool;

import com.wx.vrvoiceservice.R;
import com.wx.vrvoiceservice.VoiceApp;

import java.util.HashMap;
import java.util.Map;

/**
 * The assistant's short prompt sounds, played by name.
 */
public class SoundPoolUtil {
    private static SoundPool soundPool;
    private static final Map<String, Integer> sounds = new HashMap<>();

    public static synchronized void create() {
        if (soundPool != null) return;
        soundPool = new SoundPool.Builder()
                .setMaxStreams(2)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ASSISTANT)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        sounds.put("唤醒提示音", soundPool.load(VoiceApp.instance, R.raw.fos_voice_wakeup, 1));
        sounds.put("未联网提示音", soundPool.load(VoiceApp.instance, R.raw.fos_voice_no_network, 1));
    }

    /**
     * Plays a sound created by create(); unknown names and calls before create() do nothing.
     */
    public static synchronized void play(String name) {
        Integer id = sounds.get(name);
        if (soundPool == null || id == null) return;
        soundPool.play(id, 1f, 1f, 1, 0, 1f);
    }
}
