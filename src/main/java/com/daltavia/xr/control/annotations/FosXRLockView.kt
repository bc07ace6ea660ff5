/*
 * Marks a class as a lock view under a required tag. Unlike the controller annotation, isDefault
 * starts as true here.
 */
package com.daltavia.xr.control.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.BINARY)
@Target(allowedTargets = [AnnotationTarget.CLASS])
annotation class FosXRLockView(
    val isDefault: Boolean = true,
    val tag: String
)
