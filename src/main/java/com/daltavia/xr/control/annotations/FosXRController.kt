/*
 * Marks a class as a controller under a required tag. isDefault is false unless set, and BINARY
 * retention keeps the annotation in class files.
 */
package com.daltavia.xr.control.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.BINARY)
@Target(allowedTargets = [AnnotationTarget.CLASS])
annotation class FosXRController(
    val isDefault: Boolean = false,
    val tag: String
)
