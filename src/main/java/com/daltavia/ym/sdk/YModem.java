/*
 * Streams one file to a YModem receiver as a state machine kept in stage. start buffers the whole
 * file and sends block 0. After that, every byte given to onReceiveData steps onReply, and each
 * outgoing frame goes through send, which keeps it as lastPacket for resend. The public methods
 * are synchronized, so replies and stop never interleave. A CAN, a read error or too many resends
 * of one frame end in DONE with onFailed; the ACK of the closing block ends in DONE with
 * onSuccess.
 */
package com.daltavia.ym.sdk;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * YModem sender over the glass serial link. start() sends the file-name block (the receiver's "C"
 * was already seen by XRFlash); each ACK/NAK/"C"/CAN the receiver answers with, fed through
 * onReceiveData, moves the transfer on: data blocks, EOT twice, then the empty block that ends the
 * batch. Blocks go out through YModemListener.onDataReady.
 */
public class YModem {
    /** Data block size of a transfer (STX block); 128 byte blocks use SOH. */
    static int mSize = 1024;

    private static final byte SOH = 0x01;
    private static final byte STX = 0x02;
    private static final byte EOT = 0x04;
    private static final byte ACK = 0x06;
    private static final byte NAK = 0x15;
    private static final byte CAN = 0x18;
    private static final byte CRC_REQUEST = 'C';
    private static final byte PAD = 0x1A;
    /**
     * Counted per frame, because send resets retries: the same frame can be resent up to 10 times,
     * and the 11th NAK aborts with two CANs.
     */
    private static final int MAX_RETRY = 10;

    /**
     * The usual path is HEAD, then HEAD_ACKED on ACK, DATA on 'C', EOT once the blocks run out,
     * EOT_AGAIN after a NAK to the first EOT, END_WAIT on ACK, END when the closing block is sent,
     * and finally DONE.
     */
    private enum Stage { IDLE, HEAD, HEAD_ACKED, DATA, EOT, EOT_AGAIN, END_WAIT, END, DONE }

    private final Context context;
    private final String filePath;
    private final String fileName;
    private final int sendSize;
    private final YModemListener listener;

    private Stage stage = Stage.IDLE;
    private byte[] file;
    private byte[] lastPacket;
    private int blockIndex;
    private int retries;

    private YModem(Builder builder) {
        context = builder.context;
        filePath = builder.filePath;
        fileName = builder.fileName;
        // Any size other than 128 becomes mSize, so sendSize(512) still sends 1024-byte blocks
        // while mSize keeps its default.
        sendSize = builder.sendSize == 128 ? 128 : mSize;
        listener = builder.listener;
    }

    public synchronized void start() {
        try (InputStream in = new InputStreamSource().getStream(context, filePath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[mSize];
            int read;
            while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
            file = out.toByteArray();
        } catch (IOException e) {
            fail("read file failed: " + e.getMessage());
            return;
        }
        // Holds the name, a NUL, the decimal length and a NUL: a 2000-byte "fw.bin" gives 12
        // bytes, zero-padded into a 128-byte SOH block.
        byte[] head = (fileName + "\0" + file.length + "\0").getBytes(StandardCharsets.UTF_8);
        stage = Stage.HEAD;
        send(packet(0, head, (byte) 0));
    }

    public synchronized void stop() {
        // CAN CAN is sent only in the middle of a transfer, and stop itself never calls onFailed.
        if (stage != Stage.IDLE && stage != Stage.DONE) {
            listener.onDataReady(new byte[]{CAN, CAN});
        }
        stage = Stage.DONE;
    }

    public synchronized void onReceiveData(byte[] data) {
        if (data == null) return;
        for (byte b : data) {
            // Checked for each byte, so bytes that follow a CAN or the final ACK in the same chunk
            // are dropped.
            if (stage == Stage.IDLE || stage == Stage.DONE) return;
            onReply(b);
        }
    }

    private void onReply(byte b) {
        if (b == CAN) {
            stage = Stage.DONE;
            fail("transfer cancelled by receiver");
            return;
        }
        switch (stage) {
            case HEAD:
                if (b == ACK) {
                    stage = Stage.HEAD_ACKED;
                } else if (b == NAK || b == CRC_REQUEST) {
                    resend();
                }
                break;
            case HEAD_ACKED:
                if (b == CRC_REQUEST) {
                    stage = Stage.DATA;
                    blockIndex = 0;
                    sendNextBlock();
                }
                break;
            case DATA:
                if (b == ACK) {
                    blockIndex++;
                    // Progress is capped at the file size: a 2500-byte file sent in 1024-byte
                    // blocks reports 1024, 2048, then 2500.
                    listener.onProgress(Math.min(blockIndex * sendSize, file.length), file.length);
                    sendNextBlock();
                } else if (b == NAK) {
                    resend();
                }
                break;
            case EOT:
                // The receiver answers the first EOT with NAK and the repeated one with ACK.
                if (b == NAK) {
                    // An ACK to the first EOT is also accepted, and it skips the second EOT.
                    stage = Stage.EOT_AGAIN;
                    send(new byte[]{EOT});
                } else if (b == ACK) {
                    stage = Stage.END_WAIT;
                }
                break;
            case EOT_AGAIN:
                if (b == ACK) {
                    stage = Stage.END_WAIT;
                } else if (b == NAK) {
                    resend();
                }
                break;
            case END_WAIT:
                // The closing empty block 0 waits for this 'C' and is zero-padded to 128 bytes.
                if (b == CRC_REQUEST) {
                    stage = Stage.END;
                    send(packet(0, new byte[0], (byte) 0));
                }
                break;
            case END:
                if (b == ACK) {
                    stage = Stage.DONE;
                    listener.onSuccess();
                } else if (b == NAK) {
                    resend();
                }
                break;
            default:
                break;
        }
    }

    private void sendNextBlock() {
        // blockIndex counts ACKed data blocks, and frames are numbered blockIndex + 1 because 0 is
        // the file-name block. An empty file goes straight to EOT.
        int offset = blockIndex * sendSize;
        if (offset >= file.length) {
            stage = Stage.EOT;
            send(new byte[]{EOT});
            return;
        }
        byte[] data = Arrays.copyOfRange(file, offset, Math.min(offset + sendSize, file.length));
        send(packet(blockIndex + 1, data, PAD));
    }

    private void send(byte[] packet) {
        lastPacket = packet;
        retries = 0;
        listener.onDataReady(packet);
    }

    private void resend() {
        if (++retries > MAX_RETRY) {
            stage = Stage.DONE;
            listener.onDataReady(new byte[]{CAN, CAN});
            fail("too many retries");
            return;
        }
        listener.onDataReady(lastPacket);
    }

    private void fail(String reason) {
        stage = Stage.DONE;
        listener.onFailed(reason);
    }

    /**
     * Block number, its complement, the data padded to a full block and CRC-16 (XMODEM) of the
     * block, high byte first. The file-name and end blocks are 128 bytes unless the name needs more.
     */
    private byte[] packet(int number, byte[] data, byte pad) {
        // The 128-byte choice applies only to block 0: a 200-byte head with sendSize 1024 goes out
        // as an STX block, while data blocks always use sendSize.
        int size = number == 0 && data.length <= 128 ? 128 : sendSize;
        byte[] packet = new byte[size + 5];
        packet[0] = size == 128 ? SOH : STX;
        // Numbers past 255 wrap through the byte cast, so block 257 is sent as 1.
        packet[1] = (byte) number;
        packet[2] = (byte) ~number;
        Arrays.fill(packet, 3, 3 + size, pad);
        System.arraycopy(data, 0, packet, 3, data.length);
        int crc = crc16(packet, 3, size);
        packet[size + 3] = (byte) (crc >> 8);
        packet[size + 4] = (byte) crc;
        return packet;
    }

    private static int crc16(byte[] bytes, int offset, int length) {
        int crc = 0;
        for (int i = offset; i < offset + length; i++) {
            crc ^= (bytes[i] & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        // Uses polynomial 0x1021 with initial value 0. Bits shifted above bit 15 never reach the
        // lower bits, so one final mask gives the same result as masking each step.
        return crc & 0xFFFF;
    }

    public static class Builder {
        private Context context;
        private String filePath;
        private String fileName;
        private int sendSize = mSize;
        private YModemListener listener;

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder sendSize(int sendSize) {
            this.sendSize = sendSize;
            return this;
        }

        public Builder callback(YModemListener listener) {
            this.listener = listener;
            return this;
        }

        public YModem build() {
            return new YModem(this);
        }
    }
}
