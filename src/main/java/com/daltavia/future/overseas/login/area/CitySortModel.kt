/*
 * Holds one list entry's display text and the letter it sorts under.
 */
package com.daltavia.future.overseas.login.area

data class CitySortModel(
    var name: String? = null,        // 显示的数据
    var sortLetters: String? = null  // 显示数据拼音的首字母
)
