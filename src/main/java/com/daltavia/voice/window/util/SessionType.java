/*
 * Row type codes, keyed to layouts in the session adapter.
 */
package com.daltavia.voice.window.util;

/**
 * Dialog type
 */

public class SessionType {
    public static final int TEXT_QUESTIONER = 0;
    public static final int TEXT_RESPONDER = 1;
}
