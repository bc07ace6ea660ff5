/*
 * Copies a raw PCM file into a new file behind a WAV-style header for 16 kHz, mono, 16-bit
 * samples, whatever the output path's extension says. The input is read twice. The first pass only
 * counts bytes, so the header sizes are known before anything is written. The second pass reopens
 * the input and copies its bytes unchanged after the header.
 */
package com.wx.vrvoiceservice.pcm;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class PcmToMp3 {

    public static String convertAudioFiles(String pcmPath, String mp3Path) throws IOException {

        final FileInputStream in = new FileInputStream(pcmPath);
        final FileOutputStream out = new FileOutputStream(mp3Path);
        final byte[] buffer = new byte[4096];
        int nBytes = in.read(buffer);
        int nWaveSize = 0;
        while (nBytes != -1) {
            nWaveSize += nBytes;
            nBytes = in.read(buffer);
        }
        in.close();
        WaveHeader mWaveHeader = new WaveHeader();
        // RIFF size is the data size plus the 44-byte header minus the 8-byte RIFF preamble, so
        // 32000 PCM bytes give 32036.
        mWaveHeader.fileLength = nWaveSize + 44 - 8;
        mWaveHeader.FmtHdrLeth = 16;
        mWaveHeader.BitsPerSample = 16;
        mWaveHeader.Channels = 1;
        mWaveHeader.FormatTag = 0x0001;
        mWaveHeader.SamplesPerSec = 16000;
        mWaveHeader.BlockAlign = (short)(mWaveHeader.Channels * mWaveHeader.BitsPerSample / 8);
        // With 1 channel at 16 bits, BlockAlign is 2 and AvgBytesPerSec is 2 * 16000 = 32000.
        mWaveHeader.AvgBytesPerSec = mWaveHeader.BlockAlign * mWaveHeader.SamplesPerSec;
        mWaveHeader.DataHdrLeth = nWaveSize;
        byte[] header = mWaveHeader.getHeader();
        out.write(header, 0, header.length);
        final FileInputStream in2 = new FileInputStream(pcmPath);
        int size = in2.read(buffer);
        while (size != -1) {
            out.write(buffer, 0, size);
            size = in2.read(buffer);
        }
        in2.close();
        out.close();
        System.out.println("PCM Convert to MP3 OK!");
        return "ok";
    }
}
