/*
 * Groups stateless Android screen utilities: dp-to-pixel conversion, display size and density
 * queries, full-screen and orientation control, rotation, view snapshots, lock and sleep-timeout
 * checks, and system bar measurements. Every method reads or writes platform state directly,
 * through the passed Activity or Context, the window's layout attributes, WindowManager's default
 * display or system Resources. The object holds no state beyond a log tag, so the calls are
 * independent of each other. The window-flag and orientation setters change only the given
 * activity's window, while the sleep-duration pair reads and writes a device-wide system setting.
 */
package com.welvonia.common.helper

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Point
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.Surface
import android.view.WindowManager

object ScreenHelper {
    private val TAG = ScreenHelper::class.java.simpleName


    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    fun dp2px(context: Context, dpValue: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel for non-negative input: 10 dp
        // at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px, where plain truncation would give 27.
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * 获取屏幕宽度(px)
     */
    fun getScreenWidth(activity: Activity): Int {
        // getRealSize reports the full display including system bars, so this can exceed the app's
        // usable width. This overload goes through the application context, while the Context
        // overload uses the given context directly.
        val wm = activity.application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        wm.defaultDisplay.getRealSize(point)
        return point.x
    }
    /**
     * 获取屏幕宽度(px)
     */
    fun getScreenWidth(activity: Context): Int {
        val wm =  activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        wm.defaultDisplay.getRealSize(point)
        return point.x
    }

    /**
     * 获取屏幕高度(px)
     */
    fun getScreenHeight(activity: Activity): Int {
        // Same real-size lookup as the width overloads, returning the vertical extent for the
        // display's current rotation.
        val  wm = activity.application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        wm.defaultDisplay.getRealSize(point)
        return point.y
    }
    /**
     * 获取屏幕高度(px)
     */
    fun getScreenHeight(activity: Context): Int {
        val  wm = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        wm.defaultDisplay.getRealSize(point)
        return point.y
    }

    /**
     * 获取屏幕密度
     */
    val screenDensity: Float
        get() = Resources.getSystem().displayMetrics.density

    /**
     * 获取屏幕密度DPI
     */
    val screenDensityDpi: Int
        get() = Resources.getSystem().displayMetrics.densityDpi

    /**
     * 获取屏幕是否全屏状态
     * @return true：表示全屏状态
     */
    fun isFullScreen(activity: Activity): Boolean {
        // Only the FLAG_FULLSCREEN bit of the window flags is tested; FLAG_LAYOUT_NO_LIMITS, which
        // toggleFullScreen also sets, plays no part.
        val lpFlags: Int = activity.getWindow().getAttributes().flags
        return (lpFlags and WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN
    }

    /**
     * 设置全屏
     */
    fun setFullScreen(activity: Activity, isFullScreen: Boolean) {
        // Unlike toggleFullScreen, this touches only FLAG_FULLSCREEN and leaves
        // FLAG_LAYOUT_NO_LIMITS as it was.
        if (isFullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    /**
     * 转换全屏状态
     */
    fun toggleFullScreen(activity: Activity) {
        val window = activity.window
        val attrs = window.attributes
        val flags = attrs.flags
        // Infix and binds tighter than ==, so this evaluates as (flags and FLAG_FULLSCREEN) ==
        // FLAG_FULLSCREEN.
        val isFullScreen = flags and WindowManager.LayoutParams.FLAG_FULLSCREEN == WindowManager.LayoutParams.FLAG_FULLSCREEN
        if (isFullScreen) {
            // Both flags are cleared or added together, chosen only by the full-screen bit;
            // clearing FLAG_LAYOUT_NO_LIMITS when setFullScreen never set it has no effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    /**
     * 设置横屏
     */
    fun setLandscape(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    /**
     * 设置竖屏
     */
    fun setPortrait(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }


    /**
     * 是否横屏状态
     * @return true: 横屏
     */
    fun isLandscape(activity: Activity): Boolean {
        // Reads the application's configuration rather than the activity's; any orientation other
        // than landscape or portrait makes both isLandscape and isPortrait return false.
        return activity.application.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
    }


    /**
     * 是否竖屏状态
     * @return true: 竖屏
     */
    fun isPortrait(activity: Activity): Boolean {
        return activity.application.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
    }


    /**
     * 获取屏幕旋转角度
     */
    fun getScreenRotation(activity: Activity): Int {
        // Maps Surface rotation constants to degrees; any unrecognised value falls back to 0, the
        // same as ROTATION_0.
        val orientation = activity.windowManager.defaultDisplay.rotation
        return when (orientation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            Surface.ROTATION_0 -> 0
            else -> 0
        }
    }


    /**
     * Keeps the status bar area in the captured bitmap.
     */
    fun screenShot(activity: Activity):Bitmap? {
        return screenShot(activity, false)
    }

    fun screenShot(activity: Activity, isDeleteStatusBar: Boolean): Bitmap? {
        val decorView = activity.window.decorView
        // Enabling the drawing cache and clearing willNotCacheDrawing lets getDrawingCache render
        // the decor view into a bitmap; a null cache ends the call with null before any cropping.
        decorView.isDrawingCacheEnabled = true
        decorView.setWillNotCacheDrawing(false)
        val bmp = decorView.getDrawingCache()?:return null
        val dm = DisplayMetrics()
        // Crop width and height come from the display metrics, not from the cached bitmap's own
        // size.
        activity.windowManager.defaultDisplay.getMetrics(dm)
        val bp = if (isDeleteStatusBar) {
            val resources = activity.resources
            // Dropping the status bar moves the crop down by its height and shortens it by the
            // same amount, e.g. 2340 px tall with a 66 px bar gives a 2274 px bitmap starting at
            // row 66.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusBarHeight = resources.getDimensionPixelSize(resourceId)
            Bitmap.createBitmap(bmp, 0, statusBarHeight, dm.widthPixels, dm.heightPixels - statusBarHeight)
        } else {
            Bitmap.createBitmap(bmp, 0, 0, dm.widthPixels, dm.heightPixels)
        }
        decorView.destroyDrawingCache()
        return bp
    }

    /**
     * 判断是否锁屏
     * @return true：锁屏 false：未锁屏
     */
    fun isScreenLock(activity: Activity): Boolean {
        // inKeyguardRestrictedInputMode is true while the keyguard restricts input, such as while
        // the lock screen is showing.
        val keyguardManager = activity.application.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        return keyguardManager.inKeyguardRestrictedInputMode()
    }

    /**
     * 设置休眠时间
     */
    fun setSleepDuration(activity: Activity, duration: Int) {
        val resolver = activity.application.getContentResolver()
        // Writes the device-wide screen-off timeout in milliseconds; Settings.System writes
        // require the app to have been granted write-settings access, otherwise the platform
        // throws.
        Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, duration)
    }


    /**
     * 获取休眠时间
     */
    fun getSleepDuration(activity: Activity): Int {
        // -123 is returned unchanged if getInt throws SettingNotFoundException, since the
        // exception is only printed.
        var duration = -123
        val resolver = activity.application.getContentResolver()
        try {
            duration = Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT)
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
        return duration
    }

    /**
     * 判断屏幕尺寸是否为平板
     */
    fun isTablet(activity: Activity): Boolean {
        // Infix and binds tighter than >=, so the masked size class is compared: LARGE and XLARGE
        // count as a tablet, SMALL and NORMAL do not.
        return activity.application.getResources().getConfiguration().screenLayout and
                Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }


    /**
     * 获取状态栏高度
     * @return 状态栏高度
     */
    fun getStatusBarHeight(): Int {
        val res = Resources.getSystem()
        // Looks up the platform's status_bar_height dimension in system resources, so the value is
        // the same whatever the activity's window state or whether the bar is visible.
        val resourceId = res.getIdentifier("status_bar_height", "dimen", "android")
        return res.getDimensionPixelSize(resourceId)
    }

    /**
     * 获取底部导航栏高度
     * @return 底部导航栏高度
     */
    fun getNavigationBarHeight(): Int {
        val res = Resources.getSystem()
        // The same kind of lookup for navigation_bar_height; the result does not depend on whether
        // a bar is actually shown, which isNavigationBarShow checks instead.
        val resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android")
        return res.getDimensionPixelSize(resourceId)
    }

    /**
     * 判断虚拟按键栏是否显示
     * @return true：显示   false：不显示
     */
    fun isNavigationBarShow(activity: Activity): Boolean {
        val display = activity.windowManager.defaultDisplay
        val size = Point()
        val realSize = Point()
        // getSize leaves out the area taken by system decorations while getRealSize includes it,
        // e.g. real 1080x2340 against usable 1080x2214 means a 126 px bar.
        display.getSize(size)
        display.getRealSize(realSize)
        // Heights and widths are compared. A bar that takes space at the bottom or at the side
        // makes the usable height or width smaller than the real one.
        return realSize.y != size.y || realSize.x != size.x
    }
}
