/*
 * Gives each follow action its string code: "1" follows, "2" cancels.
 */
package com.daltavia.component.constants.future

// 1-关注，2-取消关注
enum class AddFollowType(val value: String) {
    FOLLOW("1"),
    CANCEL("2")
}
