/*
 * Holds what the processor records for one annotated controller class: its default flag, class,
 * tag and the source element, which is set after construction.
 */
package com.daltavia.xr.control.annotations

import javax.lang.model.element.Element

data class FosXRControlMeta(
    val isDefault: Boolean,
    var clazz: Class<*>? = null,
    val tag: String = ""
) {
    var element: Element? = null

    /**
     * Two metas are equal whenever their tags match, whatever their flag, class or element.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is FosXRControlMeta) return false
        if (other.tag == tag) return true
        return false
    }

    override fun hashCode(): Int {
        var result = isDefault.hashCode()
        result = 31 * result + (clazz?.hashCode() ?: 0)
        result = 31 * result + tag.hashCode()
        result = 31 * result + (element?.hashCode() ?: 0)
        return result
    }
}
