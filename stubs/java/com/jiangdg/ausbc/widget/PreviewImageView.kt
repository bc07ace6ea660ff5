// Stand-in for the AndroidUSBCamera library (com.jiangdg.ausbc, JitPack only, not on Maven Central):
// the album thumbnail view beside the shutter: an ImageView with a "new image" mark and a loading state.
package com.jiangdg.ausbc.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PreviewImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var canShowImageBorder: Boolean = false

    private var isNewImage = false

    fun setNewImageFlag(flag: Boolean) {
        isNewImage = flag
    }

    fun showImageLoadProgress() {
        alpha = 0.5f
    }

    fun cancelAnimation() {
        alpha = 1f
    }
}
