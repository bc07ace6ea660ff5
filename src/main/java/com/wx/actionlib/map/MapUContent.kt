package com.wx.actionlib.map

/**
 * 地图OX模块，所有常量
 */
object MapUContent{
    //intent
    const val ACTION_OPEN_MAP = "OPEN_MAP" //打开地图
    const val ACTION_CLOSE_MAP = "CLOSE_MAP" //关闭地图
    /**
     * Only QUERY and LOCATE are dispatched by MapUIntent; matching is case-sensitive.
     */
    const val ACTION_QUERY = "QUERY" //查询
    const val ACTION_LOCATE = "LOCATE" //导航

}
