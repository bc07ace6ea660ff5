/*
 * Checks whether the device's SDK level is at least Lollipop, Marshmallow or Nougat.
 */
package com.daltavia.kit.helper.app

import android.os.Build

object AndroidVersion {

    fun isLollipop(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

    fun isMarshmallow(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    fun isNougat(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
}
