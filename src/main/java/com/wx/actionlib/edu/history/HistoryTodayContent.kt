/*
 * Holds the two intent strings that HistoryTodayIntent compares against the semantic result's
 * intent.
 */
package com.wx.actionlib.edu.history

/**
 * 历史上的今天语义
 * dict:action:intent
 * HISTORY_DATE_QUERY:历史上的某一天
 * HISTORY_YEAR_QUERY:某个时间节点是什么日子
 */
object HistoryTodayContent {
    const val ACTION_HISTORY_DATE_QUERY="HISTORY_DATE_QUERY"
    const val ACTION_HISTORY_YEAR_QUERY="HISTORY_YEAR_QUERY"
}
