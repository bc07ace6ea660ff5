/*
 * Intent names for the capital and country domain. CapitalIntent treats all four alike, so their
 * values matter only for matching.
 */
package com.wx.actionlib.tool.capital

/**
 *
 * @Description:     首都 意图
 */
object CapitalContent {
    const val ACTION_QUERY = "SEARCH_BY_COUNTRY" //查询首都
    const val ACTION_SEARCH_BY_CAPTIAL = "SEARCH_BY_CAPTIAL"// 查询国家
    const val ACTION_SEARCH_ABOUT_COUNTRY_TYPE = "SEARCH_ABOUT_COUNTRY_TYPE"//国家类型
    const val ACTION_SEARCH_ABOUT_TWO_CITY = "SEARCH_ABOUT_TWO_CITY"//两个城市相关查询
}
