/*
 * Builds an FFmpeg argument list through chained appends, each storing its value as text. exec
 * then passes the list as an array to FosFFmpeg.exec, along with a duration and a listener.
 */
package com.daltavia.sdk.media.ffmpeg

class FosFFmpegCmd : ArrayList<String>() {

    fun append(s: String): FosFFmpegCmd {
        this.add(s)
        return this
    }

    fun append(s: Int): FosFFmpegCmd {
        this.add(s.toString())
        return this
    }

    fun append(s: Float): FosFFmpegCmd {
        this.add(s.toString())
        return this
    }

    fun append(s: StringBuilder): FosFFmpegCmd {
        this.add(s.toString())
        return this
    }

    fun append(s: Array<String>): FosFFmpegCmd {
        s.forEach {
            // An entry is dropped only if it is empty once spaces are removed, so "  " is skipped
            // while "a b" is kept whole.
            if (it.replace(" ", "") != "")
                this.add(it)
        }
        return this
    }

    fun exec(duration: Long, listener: OnFosMediaListener) {
        val commandLine = this.toTypedArray()
        FosFFmpeg.exec(commandLine, duration, listener)
    }

    /**
     * Every argument gets a leading space, so the text begins with a space.
     */
    override fun toString(): String {
        val stringBuilder = StringBuilder()
        this.forEach { it ->
            stringBuilder.append(" ").append(it)
        }
        return stringBuilder.toString()
    }

}
