/*
 * Intent names for the calculator domain. CalculatorIntent routes all five to one handler, so they
 * differ only in the logged name.
 */
package com.wx.actionlib.tool.calc

/**
 *
 * @Description:     计算器意图
 */
object CalculatorContent {
    const val ACTION_CALC_MEANINGLESS = "CALC_MEANINGLESS"//无意义
    const val ACTION_CALC_NON_EXISTENT = "CALC_NON_EXISTENT"//不存在的
    const val ACTION_CALC_ANSWER = "CALC_ANSWER"//计算获取答案
    const val ACTION_CALC_OPEN = "CALC_OPEN"//打开计算器
    const val ACTION_CALC_NON_SUPPORT = "CALC_NON_SUPPORT"//不支持的操作
}
