/*
 * Gives each of four relation kinds a string code in type.
 */
package com.daltavia.module.api.constants

enum class FansType(val type: String) {
    FOLLOW("0"),
    FANS("1"),
    FRIENDS("2"),
    ALL("3")
}
