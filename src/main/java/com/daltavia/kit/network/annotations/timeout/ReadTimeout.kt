/*
 * A runtime-visible annotation for a class or function that gives a read timeout as a count in
 * timeUnit.
 */
package com.daltavia.kit.network.annotations.timeout

import java.util.concurrent.TimeUnit
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ReadTimeout(
    val timeUnit: TimeUnit,
    val timeout: Int
)
