package com.wx.vrvoiceservice.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

/**
 * The window after a wake-up in which speech is still taken as a request: startTimer opens it
 * (the button shows the state), resetTimer extends it, and it closes INTERACT_MS after the last
 * of them.
 */
public class InteractUtil {
    public static final long INTERACT_MS = 20_000L;

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static Button stateButton;
    private static final Runnable closeWindow = () -> {
        AiuiUtils.mAIUIState = 1;
        if (stateButton != null) stateButton.setText("不可交互状态");
    };

    public static void startTimer(Button button) {
        stateButton = button;
        handler.post(() -> {
            if (stateButton != null) stateButton.setText("可交互状态");
        });
        resetTimer();
    }

    public static void resetTimer() {
        handler.removeCallbacks(closeWindow);
        handler.postDelayed(closeWindow, INTERACT_MS);
    }
}
