/*
 * Maps each famous-quote intent to the string FamousQuotesIntent matches on.
 */
package com.wx.actionlib.edu.quotes

object FamousQuotesContent{
    const val ACTION_REPEAT="REPEAT"//名人名言重复
    const val ACTION_SEARCH_BY_COUNTRY="SEARCH_BY_COUNTRY"//根据国家查询名言
    const val ACTION_SEARCH_BY_DYNASTY="SEARCH_BY_DYNASTY"//根据朝代查询
    const val ACTION_SEARCH_BY_PERSON="SEARCH_BY_PERSON"//根据人物查询
    const val ACTION_SEARCH_BY_PERSON_AND_REFERENCE="SEARCH_BY_PERSON_AND_REFERENCE"//根据人物和出处查询
    const val ACTION_SEARCH_BY_PERSON_AND_TYPE="SEARCH_BY_PERSON_AND_TYPE"//根据人物和名言类型查询
    const val ACTION_SEARCH_BY_REFERENCE="SEARCH_BY_REFERENCE"//根据出处
    const val ACTION_SEARCH_BY_TYPE="SEARCH_BY_TYPE"//根据名言类型
    const val ACTION_SEARCH_DYNASTY_AND_PERSON="SEARCH_DYNASTY_AND_PERSON"//根据朝代和人物查询
    const val ACTION_SEARCH_FROM_COUNTRY="SEARCH_FROM_COUNTRY"//根据国家来源查询
    const val ACTION_SEARCH_FROM_DYNASTY="SEARCH_FROM_DYNASTY"//根据朝代来源查询
    const val ACTION_SEARCH_FROM_PERSON="SEARCH_FROM_PERSON"//查询人名
    const val ACTION_SEARCH_FROM_REFERENCE="SEARCH_FROM_REFERENCE"//根据引用出处查询
    /**
     * The value repeats the constant name letter for letter, so the incoming intent must read
     * "SRARCH_BY_RANDOM" to match.
     */
    const val ACTION_SRARCH_BY_RANDOM="SRARCH_BY_RANDOM"//随机搜索
    /**
     * Whatever its name says, this constant holds "SEARCH_NEXT", the next-item intent.
     */
    const val IT_HISTORY_FAMILY_NAMES="SEARCH_NEXT"//下一条
}
