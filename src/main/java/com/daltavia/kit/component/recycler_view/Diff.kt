/*
 * Compares this object with another, possibly null, value and returns a non-null result.
 */
package com.daltavia.kit.component.recycler_view

interface Diff {
    fun diff(other: Any?): Any
}
