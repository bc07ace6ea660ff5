package com.daltavia.kit.camera.callback

/**
 * on encode callback
 *
 */
interface OnEncodeCallback {

    /**
     * encode data type
     *
     * @property AAC aac audio data
     * @property H264_KEY h.264 key frame data
     * @property H264_SPS h.264 sps
     * @property H264 h.264 frame data
     */
    enum class DataType {
        AAC,
        H264_KEY,
        /**
         * H.264 output is split three ways: key frames, the SPS parameter set, and all other
         * frames.
         */
        H264_SPS,
        H264
    }

    /**
     * On encode data
     *
     * @param data data or null
     * @param size data bytes or 0
     * @param type [DataType]
     * @param timestamp Timestamp
     */
    fun onEncodeData(data: ByteArray?, size: Int, type: DataType, timestamp: Long)
}
