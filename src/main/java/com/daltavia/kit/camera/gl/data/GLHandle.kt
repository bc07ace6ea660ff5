/*
 * Mutable holder for a GL program, its two shader ids and two attribute locations, all zero until
 * they are set.
 */
package com.daltavia.kit.camera.gl.data

data class GLHandle(
    var program: Int = 0,
    var fragmentShaderId: Int = 0,
    var vertexShaderId: Int = 0,
    var positionLocation: Int = 0,
    var textureCoordLocation: Int = 0
)
