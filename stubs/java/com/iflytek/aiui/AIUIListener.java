/*
 * Stand-in for iFlytek's AIUI SDK listener (vendor AAR, not served by Maven Central).
 * Receives the events an AIUIAgent hands over.
 */
package com.iflytek.aiui;

public interface AIUIListener {
    void onEvent(AIUIEvent event);
}
