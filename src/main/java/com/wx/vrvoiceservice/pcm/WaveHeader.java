package com.wx.vrvoiceservice.pcm;

import java.io.ByteArrayOutputStream;

/**
 * The 44-byte RIFF/WAVE header written in front of PCM data; fields are set by the caller.
 */
public class WaveHeader {
    public int fileLength;
    public int FmtHdrLeth;
    public short FormatTag;
    public short Channels;
    public int SamplesPerSec;
    public int AvgBytesPerSec;
    public short BlockAlign;
    public short BitsPerSample;
    public int DataHdrLeth;

    public byte[] getHeader() {
        ByteArrayOutputStream out = new ByteArrayOutputStream(44);
        writeChars(out, "RIFF");
        writeInt(out, fileLength);
        writeChars(out, "WAVE");
        writeChars(out, "fmt ");
        writeInt(out, FmtHdrLeth);
        writeShort(out, FormatTag);
        writeShort(out, Channels);
        writeInt(out, SamplesPerSec);
        writeInt(out, AvgBytesPerSec);
        writeShort(out, BlockAlign);
        writeShort(out, BitsPerSample);
        writeChars(out, "data");
        writeInt(out, DataHdrLeth);
        return out.toByteArray();
    }

    private static void writeChars(ByteArrayOutputStream out, String id) {
        for (int i = 0; i < id.length(); i++) out.write(id.charAt(i));
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value);
        out.write(value >> 8);
        out.write(value >> 16);
        out.write(value >> 24);
    }

    private static void writeShort(ByteArrayOutputStream out, short value) {
        out.write(value);
        out.write(value >> 8);
    }
}
