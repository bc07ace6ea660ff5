// Stand-in for the AndroidUSBCamera library (com.jiangdg.ausbc, JitPack only, not on Maven Central):
// the library's effect base. Here it is the app's own effect base (kit.camera.gl.internal) under the
// library's name, so the app's effects run in both the app's render pipeline and the USB fragment.
package com.jiangdg.ausbc.render.effect

import android.content.Context

abstract class AbstractEffect(context: Context) : com.daltavia.kit.camera.gl.internal.AbstractEffect(context)
