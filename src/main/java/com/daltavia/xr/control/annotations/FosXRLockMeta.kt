/*
 * Holds what the processor records for one lock-view class: its default flag, class, tag and
 * source element, the last assigned after construction.
 */
package com.daltavia.xr.control.annotations

import javax.lang.model.element.Element

data class FosXRLockMeta(
    val isDefault: Boolean,
    var clazz: Class<*>? = null,
    val tag: String = ""
) {
    var element: Element? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FosXRLockMeta) return false

        // Only the tag decides equality, so two metas with the same tag but different classes
        // compare equal.
        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isDefault.hashCode()
        result = 31 * result + (clazz?.hashCode() ?: 0)
        result = 31 * result + tag.hashCode()
        result = 31 * result + (element?.hashCode() ?: 0)
        return result
    }
}
