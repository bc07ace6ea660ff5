/*
 * Sends a firmware file with YModem to a simulated receiver and checks what arrives. GlassReceiver
 * gets each outgoing packet through onDataReady, checks its framing and CRC, and queues the bytes
 * the glasses would answer with. The test loop feeds those replies back through onReceiveData
 * until none remain, so sender and receiver advance in lock step on one thread. A second test
 * answers with two CAN bytes and expects the transfer to fail with a cancellation reason.
 */
package com.daltavia.ym.sdk

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YModemTest {

    /** The glasses' side of the serial link: a YModem receiver that checks every block's CRC. */
    private class GlassReceiver : YModemListener {
        /**
         * Replies are queued in the order the sender must see them, and each call to onDataReady
         * adds exactly one.
         */
        val replies = ArrayDeque<ByteArray>()
        val received = java.io.ByteArrayOutputStream()
        var name = ""
        var size = -1
        var eots = 0
        var nakSent = false
        var lastProgress = 0 to 0
        var result: String? = null

        override fun onDataReady(data: ByteArray) {
            // 0x04 is YModem's EOT, which ends the file.
            if (data[0] == 0x04.toByte()) {
                // first EOT is answered with NAK, the second with ACK and a request for the next file
                replies += if (++eots == 1) byteArrayOf(0x15) else byteArrayOf(0x06, 'C'.code.toByte())
                return
            }
            // SOH (0x01) starts a 128-byte block and anything else is taken as a 1024-byte STX
            // block. A packet holds the header byte, the block number, its complement, the data
            // and two CRC bytes, so a 1024-byte block is 1029 bytes.
            val blockSize = if (data[0] == 0x01.toByte()) 128 else 1024
            assertEquals(blockSize + 5, data.size)
            // The block number and its ones' complement XOR to 0xFF; for example, 0x02 xor 0xFD =
            // 0xFF.
            assertEquals(0xFF, (data[1].toInt() xor data[2].toInt()) and 0xFF)
            val body = data.copyOfRange(3, 3 + blockSize)
            // The CRC arrives high byte first.
            val crc = ((data[blockSize + 3].toInt() and 0xFF) shl 8) or (data[blockSize + 4].toInt() and 0xFF)
            assertEquals(crc16(body), crc)
            val number = data[1].toInt() and 0xFF
            when {
                // Block 0 arriving while the size is still unknown is the header: file name, NUL,
                // then the size in decimal. ACK plus 'C' asks for the data blocks in CRC mode.
                number == 0 && size < 0 -> {
                    val fields = String(body, Charsets.UTF_8).split('\u0000')
                    name = fields[0]
                    size = fields[1].toInt()
                    replies += byteArrayOf(0x06, 'C'.code.toByte())
                }
                // A later block 0 is the empty header that ends the session, so every byte must be
                // zero.
                number == 0 -> {
                    assertTrue(body.all { it == 0.toByte() })
                    replies += byteArrayOf(0x06)
                }
                // The first copy of block 2 is refused with NAK to force one resend, and the
                // resent copy lands in the else branch and is kept.
                number == 2 && !nakSent -> {
                    nakSent = true
                    replies += byteArrayOf(0x15)
                }
                else -> {
                    received.write(body)
                    replies += byteArrayOf(0x06)
                }
            }
        }

        override fun onProgress(index: Int, total: Int) {
            lastProgress = index to total
        }

        override fun onSuccess() {
            result = "success"
        }

        override fun onFailed(reason: String) {
            result = reason
        }

        /**
         * Computes the CRC-16 with polynomial 0x1021 and initial value 0, bit by bit with the most
         * significant bit first, as YModem uses.
         */
        private fun crc16(bytes: ByteArray): Int {
            var crc = 0
            for (b in bytes) {
                crc = crc xor ((b.toInt() and 0xFF) shl 8)
                repeat(8) { crc = if (crc and 0x8000 != 0) (crc shl 1) xor 0x1021 else crc shl 1 }
            }
            return crc and 0xFFFF
        }
    }

    @Test
    fun firmwareFileReachesTheGlassesBlockByBlock() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // 2500 bytes at 1024 per block take 3 blocks (1024 + 1024 + 452), and the last one is
        // padded with 572 bytes of 0x1A.
        val firmware = Random(7).nextBytes(2500)
        val file = File(context.cacheDir, "AR049_1.2.bin").apply { writeBytes(firmware) }
        val glass = GlassReceiver()
        val yModem = YModem.Builder().with(context).filePath(file.absolutePath).fileName(file.name)
            .sendSize(1024).callback(glass).build()

        yModem.start()
        // Each reply can make the sender emit another packet, which queues the next reply, so the
        // loop ends only when the receiver has nothing left to answer.
        while (glass.replies.isNotEmpty()) yModem.onReceiveData(glass.replies.removeFirst())

        assertEquals("success", glass.result)
        assertEquals(file.name, glass.name)
        assertEquals(firmware.size, glass.size)
        // the resent block arrives once; the last block is padded with CPMEOF
        val data = glass.received.toByteArray()
        assertEquals(3 * 1024, data.size)
        assertArrayEquals(firmware, data.copyOf(firmware.size))
        assertTrue(data.copyOfRange(firmware.size, data.size).all { it == 0x1A.toByte() })
        // Progress is counted in bytes, so the final report is 2500 of 2500.
        assertEquals(firmware.size to firmware.size, glass.lastProgress)
    }

    @Test
    fun transferStopsWhenTheGlassesCancel() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val file = File(context.cacheDir, "fw.bin").apply { writeBytes(ByteArray(10)) }
        val glass = GlassReceiver()
        val yModem = YModem.Builder().with(context).filePath(file.absolutePath).fileName(file.name)
            .sendSize(1024).callback(glass).build()

        yModem.start()
        // Two CAN bytes (0x18) in a row are the receiver's cancel request.
        yModem.onReceiveData(byteArrayOf(0x18, 0x18))

        assertEquals("transfer cancelled by receiver", glass.result)
    }
}
