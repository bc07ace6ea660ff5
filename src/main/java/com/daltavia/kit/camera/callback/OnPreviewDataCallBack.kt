package com.daltavia.kit.camera.callback

/**
 *
 * desc: preview frame data callback.
 */
interface OnPreviewDataCallBack {

    /**
     * Data format.
     *
     * @property NV21 [android.graphics.ImageFormat.NV21]
     * @property RGBA RGBA
     */
    enum class DataFormat {
        /**
         * YUV 4:2:0 needs width*height*3/2 bytes, so 640x480 gives 460800.
         */
        NV21,
        /**
         * Four bytes per pixel, so 640x480 gives 1228800.
         */
        RGBA;
    }

    /**
     * Returns camera preview frame data.
     *
     * @param data preview frame data, or null when error
     * @param width preview width
     * @param height preview height
     * @param format the frame data format type, see [DataFormat]
     */
    fun onPreviewData(data: ByteArray?, width: Int, height: Int, format: DataFormat)

}
