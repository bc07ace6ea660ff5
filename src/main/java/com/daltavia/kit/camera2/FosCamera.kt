/*
 * Abstract camera base type with no members; FosCameraBuilder creates instances.
 */
package com.daltavia.kit.camera2

abstract class FosCamera {
}
