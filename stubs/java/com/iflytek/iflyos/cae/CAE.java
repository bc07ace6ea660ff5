/*
 * Stand-in for iFlytek's iFlyOS CAE wake-up engine (vendor AAR with a native library, not served
 * by Maven Central). No wake-word engine runs here: audio written in is passed through unchanged
 * to onAudioCallback (single channel, no beam forming), and wake-up results come only from
 * deliverWakeup(), which tests or a local wake-word source call.
 */
package com.iflytek.iflyos.cae;

public class CAE {
    private static ICAEListener listener;

    public static void loadLib() {
    }

    /** Starts the engine; returns 0 (success). */
    public static synchronized int CAENew(String serialNumber, String configPath, ICAEListener caeListener) {
        listener = caeListener;
        return 0;
    }

    public static void CAESetShowLog(int level) {
    }

    public static synchronized void CAEDestory() {
        listener = null;
    }

    public static void CAEAudioWrite(byte[] audioData, int length) {
        ICAEListener l;
        synchronized (CAE.class) {
            l = listener;
        }
        if (l == null || audioData == null) return;
        byte[] out = new byte[Math.min(length, audioData.length)];
        System.arraycopy(audioData, 0, out, 0, out.length);
        l.onAudioCallback(out, 0);
    }

    public static void CAESetRealBeam(int beam) {
    }

    public static String CAEGetVersion() {
        return "stand-in";
    }

    /** Reloads wake-word resources; only a running engine and a non-empty JSON text are accepted. */
    public static synchronized int CAEReloadResource(String wakeupJson) {
        return listener != null && wakeupJson != null && !wakeupJson.isEmpty() ? 0 : -1;
    }

    /** Hands one wake-up result (JSON text) to the engine's listener; false when no engine runs. */
    public static boolean deliverWakeup(String resultJson) {
        ICAEListener l;
        synchronized (CAE.class) {
            l = listener;
        }
        if (l == null) return false;
        l.onWakeup(resultJson);
        return true;
    }
}
