/*
 * Enum of known screen sizes, each with a resource name suffix and a Lottie root folder.
 * checkDevice matches an exact pixel size; the other methods map a base resource or folder to that
 * entry's variant.
 */
package com.daltavia.kit.helper

import android.content.Context

import java.io.File

enum class GlassDevice(private val widthPx: Int, private val heightPx: Int, private val resName: String, private val lottie: String)
{
    None(0, 0, "", "res"),
    MT6771_189(2016, 1400, "_4x3", "res-4x3"),
    RK3568_189(1600, 1104, "_4x3", "res-4x3"),
    RK3568_189_MULTI(3200, 1104, "_4x3", "res-4x3"),
    RK_55(1920, 2048, "_4x3", "res-4x3"),
    ;

    /**
     * Appends resName to the entry name of res and looks that name up by type in the app package,
     * so a drawable icon becomes icon_4x3; getIdentifier returns 0 if it is missing.
     */
    private fun getResource(context: Context, res: Int, type: String): Int
    {
        val c = context.applicationContext
        val name = c.resources.getResourceEntryName(res)
        return c.resources.getIdentifier("$name$resName", type, c.packageName)
    }

    fun getDrawable(context: Context, res: Int): Int
    {
        return getResource(context, res, "drawable")
    }

    fun getAnim(context: Context, res: Int): Int
    {
        return getResource(context, res, "anim")
    }

    fun getLottieJson(folder: String): String
    {
        // Joins the root, "json" and folder with the platform separator, e.g. res-4x3/json/intro
        // for MT6771_189.
        return "$lottie${File.separator}json${File.separator}$folder"
    }

    fun getLottieImage(folder: String): String
    {
        return "$lottie${File.separator}image${File.separator}$folder"
    }

    fun checkDevice(widthPx: Int, heightPx: Int): Boolean
    {
        return this.widthPx == widthPx && this.heightPx == heightPx
    }
}
