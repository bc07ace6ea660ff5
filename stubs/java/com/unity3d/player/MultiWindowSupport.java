/*
 * Stand-in for Unity's MultiWindowSupport (unity-classes.jar, not served by Maven Central).
 * Tells whether the activity runs in a resizable (multi-window) window, in which case the player
 * keeps running while paused-but-visible.
 */
package com.unity3d.player;

import android.app.Activity;

public final class MultiWindowSupport {
    private MultiWindowSupport() {
    }

    public static boolean getAllowResizableWindow(Activity activity) {
        return activity != null && activity.isInMultiWindowMode();
    }
}
