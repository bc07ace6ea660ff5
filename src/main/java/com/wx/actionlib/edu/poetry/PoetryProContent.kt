/*
 * Lists the six intent strings that PoetryProIntent routes, each to one builder.
 */
package com.wx.actionlib.edu.poetry

object PoetryProContent {

    const val ACTION_DEFAULT="DEFAULT"
    const val ACTION_EXIT="EXIT"
    const val ACTION_LAST="LAST"
    const val ACTION_NEXT="NEXT"
    const val ACTION_QUERY="QUERY"
    const val ACTION_RANDOM_SEARCH="RANDOM_SEARCH"

}
