package com.daltavia.future.mall.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import com.daltavia.future.mall.R

/**
 * The layout passed as layoutId must contain an ImageView with id main and a RelativeLayout with id
 * rlMain, or the casts in onCreate throw. A null context fails at once on !!.
 */
class LoadDialog(context: Context?, theme: Int, private val layoutId: Int) :
    Dialog(context!!, theme) {

    private lateinit var loadingImage: ImageView
    private lateinit var animation: Animation
    private lateinit var rlMain: RelativeLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        loadingImage = findViewById<View>(R.id.main) as ImageView
        rlMain = findViewById<View>(R.id.rlMain) as RelativeLayout

        rlMain.setBackgroundColor(Color.TRANSPARENT)
        // Alpha ranges from 0 to 255, so 100 leaves the spinner background about 39% opaque.
        loadingImage.background.alpha = 100

        animation = AnimationUtils.loadAnimation(context, R.anim.load_anim)
    }

    override fun show() {
        // Dialog.show runs onCreate on the first show, which initializes the lateinit fields, so
        // super must come before startAnimation.
        super.show()
        loadingImage.startAnimation(animation)
    }

    override fun dismiss() {
        // The animation field is only set in onCreate, so dismiss must follow at least one show.
        super.dismiss()
        animation.cancel()
    }
}
