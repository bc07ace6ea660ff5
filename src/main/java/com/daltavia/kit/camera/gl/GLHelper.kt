/*
 * Stateless OpenGL ES 2.0 helpers that check device support, load shader source from raw
 * resources, compile and link programs, create textures, and read framebuffer pixels into buffers
 * or bitmaps. The shader and program helpers log failures and return 0, so callers must test for
 * 0. Each GL call needs a current EGL context on the calling thread. The pixel readers finish by
 * binding framebuffer 0.
 */
package com.daltavia.kit.camera.gl

import android.app.ActivityManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Matrix
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.util.Log
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.ByteBuffer
import java.nio.ByteOrder

object GLHelper {
    private const val TAG = "GLHelper"

    fun isELSupport(context: Context): Boolean {
        return try {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val configurationInfo = activityManager.deviceConfigurationInfo
            // glEsVersion is a string such as "3.2", parsed to 3.2f and compared with 2.0. Any
            // parse or service failure returns false.
            configurationInfo.glEsVersion.toFloat() >= 2.0f
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Returns the source with each line ended by a newline. On a read error or missing resource it
     * returns whatever was read so far, which may be empty.
     */
    fun getShaderFromRaw(resource: Resources, rawRes: Int): String {
        val result = StringBuilder()
        try {
            val inputStream = resource.openRawResource(rawRes)
            val inputStreamReader = InputStreamReader(inputStream)
            val reader = BufferedReader(inputStreamReader)
            var nextLine: String?
            while (reader.readLine().also { nextLine = it } != null) {
                result.append(nextLine)
                result.append("\n")
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }
        return result.toString()
    }


    fun compileVertexShader(
        shaderCode: String,
    ): Int {
        val type: Int = GLES20.GL_VERTEX_SHADER
        return compileShader(shaderCode, type)
    }

    fun compileFragmentShader(
        shaderCode: String,
    ): Int {
        val type: Int = GLES20.GL_FRAGMENT_SHADER
        return compileShader(shaderCode, type)
    }


    private fun compileShader(
        shaderCode: String,
        type: Int,
    ): Int {
        var shaderId = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shaderId, shaderCode)
        GLES20.glCompileShader(shaderId)
        val compileStatus: IntArray = IntArray(1)
        GLES20.glGetShaderiv(shaderId, GLES20.GL_COMPILE_STATUS, compileStatus, 0)
        // A status of 0 means failure. The info log is read before the shader is deleted, and 0 is
        // returned, which GL treats as no shader.
        if (compileStatus[0] == 0) {
            Log.e(
                TAG,
                "createVertexShader2: 創建失敗 type = $type " +
                        "error = ${GLES20.glGetShaderInfoLog(shaderId)}"
            )
            GLES20.glDeleteShader(shaderId)
            shaderId = 0
        }
        return shaderId
    }

    fun linkProgram(vertexShader: Int, fragmentShader: Int): Int {
        var programId = GLES20.glCreateProgram()
        if (programId == 0) {
            Log.e(TAG, "linkProgram: create program is be 0")
            return 0
        }
        GLES20.glAttachShader(programId, vertexShader)
        checkGLError("glAttachShader")
        GLES20.glAttachShader(programId, fragmentShader)
        checkGLError("glAttachShader")

        GLES20.glLinkProgram(programId)
        // Success is judged by the validate status rather than the link status. On failure, the
        // program and both shaders passed in are deleted. On success, the shaders stay attached
        // and remain the caller's to delete.
        if (!validateProgram(programId)) {
            Log.e(TAG, "linkProgram: create program error.")
            GLES20.glDeleteShader(vertexShader)
            GLES20.glDeleteShader(fragmentShader)
            GLES20.glDeleteProgram(programId)
            programId = 0
        }
        return programId
    }

    fun createTexture2D(): Int {
        return createTexture(GLES20.GL_TEXTURE_2D)
    }

    fun createOESTexture(): Int {
        return createTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES)
    }

    /**
     * The new texture is left bound to textureTarget. It uses nearest filtering when minifying,
     * linear when magnifying, clamped edges and no mipmaps.
     */
    fun createTexture(textureTarget: Int): Int {
        val textureIds = IntArray(1)
        GLES20.glGenTextures(1, textureIds, 0)
        GLES20.glBindTexture(textureTarget, textureIds[0])

        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST)
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        checkGLError("glTexParameter")
        return textureIds[0]
    }


    private fun validateProgram(programId: Int): Boolean {
        GLES20.glValidateProgram(programId)
        val status: IntArray = IntArray(1)
        GLES20.glGetProgramiv(programId, GLES20.GL_VALIDATE_STATUS, status, 0)
        val value = status[0]
        // GL_TRUE is 1, so any other value counts as failure. It is logged at error level either
        // way.
        val isSuccess = value == 1
        Log.e(TAG, "validateProgram: $value is success = $isSuccess")
        return isSuccess
    }

    fun checkGLError(action: String) {
        // Each call reads and clears one error flag. Further pending errors stay for later checks.
        val error = GLES20.glGetError()
        if (error != 0) {
            Log.e(TAG, "checkGLError: action = $action 0x${Integer.toHexString(error)}")
        }
    }

    /**
     * 读取像素信息
     */
    fun readPixelToByteBuffer(
        frameBufferId: Int,
        width: Int,
        height: Int,
        buffer: ByteBuffer,
    ) {
        // buffer needs at least width*height*4 bytes from its position. Rows arrive starting from
        // the bottom of the framebuffer.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId)
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer)
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
    }

    /**
     * 将当前的帧缓冲转换成bitmap
     */
    fun tranFrameBufferToBitmap(
        frameBufferId: Int,
        width: Int,
        height: Int,
        matrix: Matrix?,
    ): Bitmap {
        // Four bytes per RGBA pixel, so a 1280x720 frame takes 3,686,400 bytes. A direct buffer
        // lets GL write into it.
        val buffer = ByteBuffer.allocateDirect(width * height * 4)
        buffer.order(ByteOrder.LITTLE_ENDIAN)
        return transFrameBufferToBitmap(frameBufferId, width, height, buffer, matrix)
    }

    /**
     * 将当前的帧缓冲转换成bitmap
     */
    private fun transFrameBufferToBitmap(
        frameBufferId: Int,
        width: Int,
        height: Int,
        byteBuffer: ByteBuffer,
        matrix: Matrix?,
    ): Bitmap {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId)
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, byteBuffer)
        var bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // ARGB_8888 keeps bytes in RGBA order, so they copy without conversion. GL's bottom row
        // becomes the bitmap's top row, so the image is upside down unless matrix flips it.
        bitmap.copyPixelsFromBuffer(byteBuffer)
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
        runCatching {
            matrix?.let { m ->
                val transformed: Bitmap? = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, m, true)
                bitmap.recycle()
                transformed?.let {
                    bitmap = it
                }
            }
        }
        return bitmap
    }

}
