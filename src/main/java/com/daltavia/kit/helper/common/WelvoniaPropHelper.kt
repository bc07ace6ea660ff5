/*
 * Reads device system properties that share the persist.sys.welvonia. prefix through
 * PropertyHelper and turns them into typed values. The mode and distortion integers are parsed
 * again on every access, and -1 stands for a missing or non-numeric value. The boolean getters
 * compare against those integers, and dump writes all of these properties into one Info log line.
 */
package com.daltavia.kit.helper.common

import android.util.Log

/**
 * 系统属性操作工具类<br>
 * 可以获取到系统属性的值
 */
object WelvoniaPropHelper {
    private const val TAG = "WelvoniaPropHelper"

    /**
     * Prefix joined to each key suffix below, so changing it renames every property this object
     * reads.
     */
    private const val PROP_HEAD = "persist.sys.welvonia."

    const val ATTRIBUTE_TEST_TOP = PROP_HEAD + "test_top"
    const val ATTRIBUTE_TEST_BOTTOM = PROP_HEAD + "test_bottom"
    const val ATTRIBUTE_TEST_LEFT = PROP_HEAD + "test_left"
    const val ATTRIBUTE_TEST_RIGHT = PROP_HEAD + "test_right"
    const val ATTRIBUTE_TEST_SCALE_X = PROP_HEAD + "scale_x"
    const val ATTRIBUTE_TEST_SCALE_Y = PROP_HEAD + "scale_y"
    const val MODE = PROP_HEAD + "mode"
    const val DISTORTION = PROP_HEAD + "distortion"

    val mode: Int
        get() = try {
            // The getter has no backing field, so each read queries the property again. A null
            // result, or text such as "abc" that toInt rejects, both yield -1.
            PropertyHelper[MODE, null]?.toInt() ?: -1
        } catch (e: Exception) {
            -1
        }

    val isARMode: Boolean
        get() = mode == 1

    val isMobileMode: Boolean
        get() = mode == 0

    val isVRMode: Boolean
        get() = mode == 2

    val distortion: Int
        get() = try {
            // Parsed the same way as mode. Only 1, 2 and 3 match the is* getters below, so -1 and
            // any other number make all three false.
            PropertyHelper[DISTORTION, null]?.toInt() ?: -1
        } catch (e: Exception) {
            -1
        }

    val isDistortionNormal: Boolean
        get() = distortion == 1


    val isDistortionHorizontal: Boolean
        get() = distortion == 2

    val isDistortionVertical: Boolean
        get() = distortion == 3

    fun dump() {
        val sb = StringBuilder()
        sb.append("=============================\n")
        // Reads mode and distortion once into locals, so each label and the value printed beside
        // it come from the same read.
        val mode = mode
        val modeStr = when (mode) {
            0 -> "Mobile value = $mode"
            1 -> "AR Model value = $mode"
            2 -> "VR Model value = $mode"
            else -> "Mode Error value = $mode"
        }
        val distortion = distortion
        val distortionStr = when (distortion) {
            1 -> "正常畸变 value = $distortion"
            2 -> "左右切割 value = $distortion"
            3 -> "上下切割 value = $distortion"
            else -> "Distortion error value = $distortion"
        }
        // Passes the text "null" as the default for these raw reads, unlike the -1 used by the
        // parsed getters.
        val testTop = PropertyHelper[ATTRIBUTE_TEST_TOP, "null"]
        val testBottom = PropertyHelper[ATTRIBUTE_TEST_BOTTOM, "null"]
        val testLeft = PropertyHelper[ATTRIBUTE_TEST_LEFT, "null"]
        val testRight = PropertyHelper[ATTRIBUTE_TEST_RIGHT, "null"]
        val scaleX = PropertyHelper[ATTRIBUTE_TEST_SCALE_X, "null"]
        val scaleY = PropertyHelper[ATTRIBUTE_TEST_SCALE_Y, "null"]
        sb.append("current mode = $modeStr distortion = $distortionStr")
                .append("[top,bottom.left.right] = [$testTop,$testBottom,$testLeft,$testRight]")
                .append("[scaleX,scaleY] = [$scaleX,$scaleY]")
                .append("=============================")
        Log.i(TAG, "dump: $sb")
    }

    val systemVersion: String
        get()=PropertyHelper["ro.custom.version.release", ""] ?: ""
}
