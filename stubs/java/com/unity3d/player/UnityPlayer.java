/*
 * Stand-in for Unity's UnityPlayer view (unity-classes.jar with the native Unity engine, not
 * served by Maven Central). No engine renders here: the view is an empty FrameLayout that keeps
 * the messages sent to Unity scripts (sentMessages), takes a display surface until the player
 * quits, and reports quitting to the host.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.view.Surface;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends FrameLayout {
    private static final String TAG = "UnityPlayer";

    public static Activity currentActivity;
    private static final List<String[]> sentMessages = new ArrayList<>();

    private final IUnityPlayerLifecycleEvents lifecycleEvents;
    private boolean quit;

    public UnityPlayer(Context context) {
        this(context, null);
    }

    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
        super(context);
        this.lifecycleEvents = lifecycleEvents;
        if (context instanceof Activity) currentActivity = (Activity) context;
        addPhoneCallListener();
    }

    /** Sends a message to a method of a Unity game object; kept in sentMessages. */
    public static void UnitySendMessage(String gameObject, String method, String value) {
        Log.d(TAG, "UnitySendMessage " + gameObject + "." + method + "(" + value + ")");
        synchronized (sentMessages) {
            sentMessages.add(new String[]{gameObject, method, value});
        }
    }

    public static List<String[]> getSentMessages() {
        synchronized (sentMessages) {
            return new ArrayList<>(sentMessages);
        }
    }

    protected void addPhoneCallListener() {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        quit = true;
        if (currentActivity == getContext()) currentActivity = null;
    }

    public void quit() {
        destroy();
        onUnityPlayerQuitted();
    }

    public void onUnityPlayerQuitted() {
        if (lifecycleEvents != null) lifecycleEvents.onUnityPlayerQuitted();
    }

    public void lowMemory() {
    }

    public void configurationChanged(Configuration newConfig) {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    public void newIntent(Intent intent) {
    }

    /** No engine consumes input here. */
    public boolean injectEvent(InputEvent event) {
        return false;
    }

    /** Moves rendering to the given surface; false once the player has quit. */
    public boolean displayChanged(int displayIndex, Surface surface) {
        return !quit && surface != null;
    }
}
