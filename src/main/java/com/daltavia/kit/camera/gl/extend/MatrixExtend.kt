package com.daltavia.kit.camera.gl.extend

import android.opengl.Matrix

/**
 * Resets this 4x4 matrix to identity in place.
 */
fun FloatArray.setIdentityM() {
    Matrix.setIdentityM(this, 0)
}
