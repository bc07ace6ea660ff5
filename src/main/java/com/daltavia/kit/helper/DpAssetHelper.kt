/*
 * Detects which GlassDevice the screen matches and hands asset lookups to it. init reads the
 * default display's pixel size, stores the first enum entry with exactly that size, and the
 * getters delegate to the stored entry. Before init, or when no entry matches, None is used.
 */
package com.daltavia.kit.helper

import android.content.Context
import android.graphics.Point
import android.view.Display
import android.view.WindowManager
import java.lang.reflect.Method

class DpAssetHelper
{
    object Holder { val INSTANCE = DpAssetHelper() }
    companion object
    {
        private val TAG = DpAssetHelper::class.java.simpleName
        // Shared instance created once through Holder; the public constructor still allows further
        // instances.
        val instances: DpAssetHelper = Holder.INSTANCE
    }

    private var glassDevice = GlassDevice.None

    constructor()
    {

    }

    fun getGlassType(): GlassDevice
    {
        return glassDevice
    }

    fun init(context: Context)
    {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display: Display = wm.defaultDisplay
        var widthPx = 0
        var heightPx = 0

        try
        {
            // getSize is called through reflection. On any exception, the width and height getters
            // are used instead.
            val method: Method = display.javaClass.getMethod("getSize", Point::class.java)
            val point = Point()
            method.invoke(display, point)
            widthPx = point.x
            heightPx = point.y
        }
        catch (e: Exception)
        {
            widthPx = display.width
            heightPx = display.height
        }

        // Entries are tried in declaration order and the first exact match wins; a swapped width
        // and height does not match.
        for (device: GlassDevice in GlassDevice.values())
        {
            if (device.checkDevice(widthPx, heightPx))
            {
                glassDevice = device
                return
            }
        }

        glassDevice = GlassDevice.None
    }

    fun getLottieImage(folder: String): String
    {
        return glassDevice.getLottieImage(folder)
    }

    fun getLottieJson(folder: String): String
    {
        return glassDevice.getLottieJson(folder)
    }

    fun getDrawable(context: Context, res: Int): Int
    {
        return glassDevice.getDrawable(context, res)
    }

    fun getAnim(context: Context, res: Int): Int
    {
        return glassDevice.getAnim(context, res)
    }
}
