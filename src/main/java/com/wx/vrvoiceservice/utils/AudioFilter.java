package com.wx.vrvoiceservice.utils;

/**
 * Rearranges interleaved 16-bit PCM channels for the wake-up engine.
 */
public class AudioFilter {

    /**
     * @param data     interleaved 16-bit little-endian samples
     * @param channels number of channels in data
     * @param map      output channels, comma separated: each is an input channel index, or -1 for
     *                 a silent channel ("0,-1" turns mono into channel 0 plus one silent channel)
     */
    public static byte[] convert(byte[] data, int channels, String map) {
        String[] parts = map.split(",");
        int[] source = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            source[i] = Integer.parseInt(parts[i].trim());
        }
        int frames = data.length / (2 * channels);
        byte[] out = new byte[frames * 2 * source.length];
        for (int frame = 0; frame < frames; frame++) {
            for (int ch = 0; ch < source.length; ch++) {
                if (source[ch] < 0 || source[ch] >= channels) continue;
                int from = (frame * channels + source[ch]) * 2;
                int to = (frame * source.length + ch) * 2;
                out[to] = data[from];
                out[to + 1] = data[from + 1];
            }
        }
        return out;
    }
}
