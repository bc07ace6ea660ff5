/*
 * Adds a click listener that first lets a guard veto the click. It then plays a 150 ms pulse that
 * shrinks the view's scale and alpha to 0.4 and back, and runs the click handler only when that
 * animation ends.
 */
package com.daltavia.component.extends_

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

fun View.setAnimationClickListener(before: () -> Boolean = { false }, click: (view: View) -> Unit) {
    setOnClickListener { view ->
        if (before()) return@setOnClickListener
        val animator1 = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.4f, 1.0f)
        val animator2 = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.4f, 1.0f)
        val animator3 = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.4f, 1.0f)
        AnimatorSet().apply {
            duration = 150
            addListener(object : AnimatorListenerAdapter() {
                // onAnimationEnd also fires after the set is cancelled, so the click still runs.
                override fun onAnimationEnd(animation: Animator) {
                    click.invoke(view)
                }
            })
            playTogether(animator1, animator2, animator3)
            start()
        }
    }
}
