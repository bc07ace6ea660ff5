/*
 * Wraps a raw PCM file in a WAV header for 8 kHz, 2-channel, 16-bit samples, using two passes over
 * the input. It counts the bytes, builds the header from that count, then reopens the input and
 * copies it unchanged after the header. The header only labels the data: samples are neither
 * resampled nor remixed, so the input must already be in that layout.
 */
package com.wx.vrvoiceservice.pcm;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class PcmToWav {

    /**
     * @param in  pcm文件
     * @param out 转换为wav文件存放的路径
     * @throws IOException
     */
    public static void convertAudioFiles(String in, String out) throws IOException {
        final FileInputStream pcmInputStream = new FileInputStream(in);
        final FileOutputStream out1 = new FileOutputStream(out);
        final byte[] buffer = new byte[4096];
        int nBytes = pcmInputStream.read(buffer);
        int nWaveSize = 0;
        while (nBytes != -1) {
            nWaveSize += nBytes;
            nBytes = pcmInputStream.read(buffer);
        }
        pcmInputStream.close();

        WaveHeader mWaveHeader = new WaveHeader();
        mWaveHeader.fileLength = nWaveSize + 44 - 8;
        mWaveHeader.FmtHdrLeth = 16;
        mWaveHeader.BitsPerSample = 16;
        // Two channels give BlockAlign 2 * 16 / 8 = 4 and AvgBytesPerSec 4 * 8000 = 32000, the
        // same byte rate as the 16 kHz mono header.
        mWaveHeader.Channels = 2;
        mWaveHeader.FormatTag = 0x0001;
        mWaveHeader.SamplesPerSec = 8000;
        mWaveHeader.BlockAlign = (short) (mWaveHeader.Channels * mWaveHeader.BitsPerSample / 8);
        mWaveHeader.AvgBytesPerSec = mWaveHeader.BlockAlign * mWaveHeader.SamplesPerSec;
        mWaveHeader.DataHdrLeth = nWaveSize;
        byte[] header = mWaveHeader.getHeader();

        out1.write(header, 0, header.length);
        final FileInputStream pcmInputStream2 = new FileInputStream(in);
        int size = pcmInputStream2.read(buffer);
        while (size != -1) {
            out1.write(buffer, 0, size);
            size = pcmInputStream2.read(buffer);
        }
        pcmInputStream2.close();
        out1.close();
        System.out.println("Convert OK!");
    }
}
