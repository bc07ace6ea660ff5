/*
 * Intent names for garbage-classification results. RubbishIntent.dispatch matches each of these
 * fourteen values exactly and forwards all of them the same way, so a new constant has no effect
 * until it is also listed there.
 */
package com.wx.actionlib.tool.rubbish

/**
 * 垃圾分类
 */
object RubbishContent {
    const val ACTION_KIND_QUERY = "KIND_QUERY"  //垃圾类型查询
    const val ACTION_BELONG_QUERY_DIALOG = "BELONG_QUERY_DIALOG"
    const val ACTION_EXPLAIN_KIND = "EXPLAIN_KIND"
    const val ACTION_WHY_QUERY = "WHY_QUERY"
    const val ACTION_MEMORY_METHOD = "MEMORY_METHOD"  //记忆方法
    const val ACTION_EXPLAIN_QUERY = "EXPLAIN_QUERY"  //解释名称
    const val ACTION_COLOR_QUERY = "COLOR_QUERY"  //颜色查询
    const val ACTION_SIGN_QUERY = "SIGN_QUERY"  //符号查询
    const val ACTION_KIND_QUERY_BC = "KIND_QUERY_BC"
    const val ACTION_EXAMPLE_QUERY = "EXAMPLE_QUERY"  //举例查询
    const val ACTION_CITY_QUERY = "CITY_QUERY"  //城市查询
    const val ACTION_BELONG_QUERY = "BELONG_QUERY"  //垃圾归属查询
    const val ACTION_NO_FOCUS_QUERY = "NO_FOCUS_QUERY"
    const val ACTION_WHEN_QUERY = "WHEN_QUERY"
}
