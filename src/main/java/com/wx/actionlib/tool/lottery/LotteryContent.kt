/*
 * Intent strings for lottery questions; LotteryIntent treats all twelve alike, so a value only
 * decides whether a reply goes out.
 */
package com.wx.actionlib.tool.lottery

object LotteryContent {
    /**
     * 规则
     */
    //查看周几开奖
    const val ACTION_OPEN_DATE_QUERY = "OPEN_DATE_QUERY"
    const val ACTION_POOL_MONEY_QUERY = "POOL_MONEY_QUERY"
    /**
     * Equal to HolidayContent.ACTION_QUERY; the string alone does not tell the two domains apart.
     */
    const val ACTION_QUERY = "QUERY"
    const val ACTION_RECOMMEND_QUERY = "RECOMMEND_QUERY"
    const val ACTION_NUMBER_QUERY = "NUMBER_QUERY"
    const val ACTION_TRACK_QUERY = "TRACK_QUERY"
    const val ACTION_KIND_QUERY = "KIND_QUERY"
    const val ACTION_MEANING_QUERY = "MEANING_QUERY"
    const val ACTION_END_DATE_QUERY = "END_DATE_QUERY"
    const val ACTION_OPEN_KIND_QUERY = "OPEN_KIND_QUERY"
    const val ACTION_OPEN_MONEY_QUERY = "OPEN_MONEY_QUERY"

    //查看预测信息
    const val ACTION_PREDICT_QUERY = "PREDICT_QUERY"
}
