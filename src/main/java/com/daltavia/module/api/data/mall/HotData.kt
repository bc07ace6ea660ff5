/*
 * Wraps a single non-null list of MallHotSearch entries named mall_hot_search.
 */
package com.daltavia.module.api.data.mall

data class HotData(
    val mall_hot_search: List<MallHotSearch>
)
