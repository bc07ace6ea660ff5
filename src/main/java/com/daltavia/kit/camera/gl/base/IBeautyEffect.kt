/*
 * Marker for effects that have an adjustable level and adds no members.
 */
package com.daltavia.kit.camera.gl.base

interface IBeautyEffect:IEffectLevel {

}
