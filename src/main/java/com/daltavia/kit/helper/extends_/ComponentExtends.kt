/*
 * Android UI shortcuts: window flags for full screen and hidden system bars, Toast and Snackbar
 * messages, and lookups that turn resource ids or hex strings into colors, drawables and strings.
 * Resource lookups go through the application context.
 */
package com.daltavia.kit.helper.extends_

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar

/**
 * Changes the window of the activity argument.
 */
fun AppCompatActivity.setFullScreen(activity: Activity, isFullScreen: Boolean) {
    if (isFullScreen) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    } else {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}

fun AppCompatActivity.hideStatusBar() {
    // statusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and translucent
    // status cleared, and the layout flags let content draw behind the now transparent bar.
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = Color.TRANSPARENT
}

fun AppCompatActivity.hideNavigationBar() {
    val attrs = window.attributes
    // The attributes are assigned back to the window so the changed flags are applied.
    attrs.systemUiVisibility =
        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE
    window.attributes = attrs
}

fun Context.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(this, message, duration).show()

fun View.showSnackBar(message: String, duration: Int = Snackbar.LENGTH_SHORT) =
    Snackbar.make(this, message, duration).show()

/**
 * The Snackbar is returned without being shown, so the caller must call show().
 */
fun View.showSnackBarWithAction(
    message: String,
    actionable: String,
    duration: Int = Snackbar.LENGTH_SHORT,
    block: () -> Unit
): Snackbar = Snackbar.make(this, message, duration).setAction(actionable) { block() }

/**
 * Resolved with the application context, not the caller's theme.
 */
fun Int.asColor(context: Context): Int =
    ContextCompat.getColor(context.applicationContext, this)

/**
 * Example: "FF0000" is parsed as "#FF0000", and "#FF0000" is parsed as given. Any other length,
 * such as an eight-digit ARGB value, gives black.
 */
fun String.asColor(): Int {
    var color = Color.BLACK
    try {
        when {
            length == 6 -> color = Color.parseColor("#$this")
            length == 7 && startsWith("#") -> color = Color.parseColor(this)
        }
    } catch (t: Exception) {
        // Invalid hex digits end up here, so black is returned and the error is only logged.
        Log.e("ComponentExtends", "adColor: ", t)
    }
    return color
}

fun Int.asDrawable(context: Context): Drawable? =
    ContextCompat.getDrawable(context.applicationContext, this)

/**
 * An unknown id throws Resources.NotFoundException.
 */
fun Int.asString(context: Context): String =
    context.applicationContext.getString(this)
