/*
 * Holds angle, beam and type readings with an optional nested IvwResult; both classes are
 * immutable data classes with value equality.
 */
package com.wx.actionlib.common

data class InfoBean(val angle: Int,
                    val beam: Int,
                    val ivw_result: IvwResult?,
                    val type: Int) {
    data class IvwResult(val angle: Int,
                         val beam: Int,
                         val end_ms: Int,
                         val keyword: String?,
                         val physical: Int,
                         val power: Int,
                         val score: Int,
                         val start_ms: Int)
}
