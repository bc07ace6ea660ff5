/*
 * Eleven intent strings for province and city questions; ProvinceIntent lists each by hand and
 * routes them all to one reply builder.
 */
package com.wx.actionlib.tool.province

object ProvinceContent {
    /**
     * 规则
     */
    const val ACTION_QUERY = "CITY_QUERY"
    const val ACTION_PROVINCE_CITY = "PROVINCE_CITY"
    const val ACTION_PROVINCE_QUERY = "PROVINCE_QUERY"
    const val ACTION_CITY_PROVINCE = "CITY_PROVINCE"
    const val ACTION_PROVINCE_MORECITY = "PROVINCE_MORECITY"
    const val ACTION_MORECITY_QUERY = "MORECITY_QUERY"
    const val ACTION_MORECITY_PROVINCE = "MORECITY_PROVINCE"
    const val ACTION_MORECITY_MISCELLANEOUS = "MORECITY_MISCELLANEOUS"
    const val ACTION_OTHER_MISCELLANEOUS = "OTHER_MISCELLANEOUS"
    const val ACTION_MOREPROVINCE_QUERY = "MOREPROVINCE_QUERY"
    const val ACTION_MOREPROVINCE_MISCELLANEOUS = "MOREPROVINCE_MISCELLANEOUS"
}
