/*
 * Stand-in for iFlytek's AIUI SDK agent (vendor AAR with native engine and cloud service, not
 * served by Maven Central). There is no speech service here: the agent keeps the messages the app
 * sends (sentMessages) and hands the app the events it is given through deliver(), which tests
 * or a local speech source call.
 */
package com.iflytek.aiui;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AIUIAgent {
    private static AIUIAgent current;

    private AIUIListener listener;
    private final List<AIUIMessage> sentMessages = new ArrayList<>();

    private AIUIAgent(AIUIListener listener) {
        this.listener = listener;
    }

    public static synchronized AIUIAgent createAgent(Context context, String params, AIUIListener listener) {
        current = new AIUIAgent(listener);
        return current;
    }

    /** The agent made last and not yet destroyed, or null. */
    public static synchronized AIUIAgent getCurrent() {
        return current;
    }

    public synchronized void sendMessage(AIUIMessage message) {
        if (listener != null) sentMessages.add(message);
    }

    public synchronized List<AIUIMessage> getSentMessages() {
        return new ArrayList<>(sentMessages);
    }

    /** Hands one event to the app's listener; returns false once the agent is destroyed. */
    public boolean deliver(AIUIEvent event) {
        AIUIListener l;
        synchronized (this) {
            l = listener;
        }
        if (l == null) return false;
        l.onEvent(event);
        return true;
    }

    public void destroy() {
        synchronized (this) {
            listener = null;
            sentMessages.clear();
        }
        synchronized (AIUIAgent.class) {
            if (current == this) current = null;
        }
    }
}
