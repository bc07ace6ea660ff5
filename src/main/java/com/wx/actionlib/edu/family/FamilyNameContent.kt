/*
 * Lists the intent strings for family-name queries, each equal to its constant's name minus any
 * ACTION_ prefix. FamilyNameIntent.dispatch compares incoming intents against them by exact match.
 */
package com.wx.actionlib.edu.family

object FamilyNameContent {

    const val ACTION_ALLINFO_FAMILY_NAMES = "ALLINFO_FAMILY_NAMES"//所有信息
    const val ACTION_ALL_FAMILY_NAMES = "ALL_FAMILY_NAMES"//所有的姓氏
    const val ACTION_EXISTENT_FAMILY_NAMES = "EXISTENT_FAMILY_NAMES"//存在的姓氏
    const val ACTION_IT_ANCESTOR_FAMILY_NAMES = "IT_ANCESTOR_FAMILY_NAMES"//姓氏的祖先
    const val ACTION_IT_AREA_FAMILY_NAMES = "IT_AREA_FAMILY_NAMES"//姓氏的源地方
    const val ACTION_IT_FAMOUS_PEOPLE_NAMES = "IT_FAMOUS_PEOPLE_NAMES"//名人姓氏
    /**
     * Unlike its neighbours, this constant has no ACTION_ prefix, so references must use this
     * exact name.
     */
    const val IT_HISTORY_FAMILY_NAMES = "IT_HISTORY_FAMILY_NAMES"//姓氏的历史
    const val ACTION_IT_ORDER_FAMILY_NAMES = "IT_ORDER_FAMILY_NAMES"//姓氏的排名
    const val ACTION_LEAVE_FAMILY_NAMES = "LEAVE_FAMILY_NAMES"
    const val ACTION_ORDER_FAMILY_NAME = "ORDER_FAMILY_NAME"//姓氏排名
    const val ACTION_TOP_FAMILY_NAMES = "TOP_FAMILY_NAMES"//前几名的姓氏

}
