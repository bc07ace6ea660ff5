/*
 * Intent names recognised by EyeShiIdIntent.dispatch. Every one of these twenty-six values is
 * matched there, but only WX_MY_TAB leads to an action; the rest return false. Matching uses the
 * string value, not the constant name, so a value must equal the incoming intent exactly,
 * including its spelling.
 */
package com.wx.actionlib.user

 object EyeShiIdContent {

    const val WX_BACK = "wx_back"
    const val WX_END_TRAIN = "wx_end_train"
    const val WX_START_TRAIN = "wx_start_train"
    const val WX_BUY_NOW = "wx_buy_now"
    const val WX_COMMIT_ORDER = "wx_commit_order"
    const val WX_NOW_PAY = "wx_now_pay"
    const val WX_EYE_TAB = "switch_eye_tab"
    const val WX_SEL_GJZXXZHPT = "select_gjzxxzhpt"
    const val WX_SEL_DDGL = "select_ddgl"
    const val WX_SEL_DZGL = "select_dzgl"
    const val WX_SEL_HYMF = "select_hymf"
    const val WX_SEL_HYMX = "select_hymx"
    const val WX_SEL_JFMX = "select_jfmx"
    const val WX_SEL_JXXL = "select_jxxl"
    const val WX_SEL_SLCS = "selsect_slcs"
    const val WX_REDUCE = "wx_num_reduce"
    const val WX_NUM_ADD = "wx_num_add"
    const val WX_SEL_YQMX = "select_yqmx"
    const val WX_SEL_YWJD = "select_ywjd"
    const val WX_SEL_YQYDC = "select_yqydc"
    const val WX_SEL_QYW = "select_qyw"
    const val WX_HOME_TAB = "switch_home_tab"

    const val WX_MALL_TAB = "switch_mall_tab"
    const val WX_MY_TAB = "switch_my_tab"

     const val WX_PAY_HYJ = "pay_hyj"
     const val WX_PAY_WLZJ = "pay_wlzj"

}
