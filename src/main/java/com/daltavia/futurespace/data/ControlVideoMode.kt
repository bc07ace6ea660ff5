/*
 * Holds one integer video mode in an immutable value holder.
 */
package com.daltavia.futurespace.data

data class ControlVideoMode(val video_mode: Int)
