/*
 * Intent strings that ForexIntent matches against a semantic result's "intent" value; all of them
 * lead to the same reply.
 */
package com.wx.actionlib.tool.forex

object ForexContent {
    /**
     * 规则
     */
    //查看汇率action
    const val ACTION_FOREIGN_EXCHANGE_RATE = "FOREIGN_EXCHANGE_RATE"

    //有没有什么/讲讲/说说/了解汇率action
    const val ACTION_RATE_BAIKE = "RATE_BAIKE"

    // 知道汇率action
    const val ACTION_RATE_QUERY = "RATE_QUERY"

    //币种兑换
    const val ACTION_RATE_TWO = "RATE_TWO"

    //汇率改变action
    const val ACTION_RATE_CHANGE = "RATE_CHANGE"
    /**
     * Routed together with ACTION_RATE_CHANGE to the same reply.
     */
    const val ACTION_CHANGE = "CHANGE"

    //询问各国货币action
    const val ACTION_CURRENCY = "CURRENCY"

    //关系
    const val ACTION_RATE_COUNTRY = "RATE_COUNTRY"
}
