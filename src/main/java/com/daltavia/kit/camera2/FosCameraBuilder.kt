/*
 * Each build call returns a new anonymous FosCamera subclass that adds nothing.
 */
package com.daltavia.kit.camera2

class FosCameraBuilder {

    fun build(): FosCamera {
        return object : FosCamera() {

        }
    }
}
