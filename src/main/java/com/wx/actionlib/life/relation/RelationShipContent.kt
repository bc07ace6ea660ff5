/*
 * Names the intents RelationShipIntent accepts, compared against the semantic intent string.
 */
package com.wx.actionlib.life.relation

/**
 * 亲属关系
 */
object RelationShipContent {

    const val ACTION_CALL_ELSE = "CALL_ELSE"
    const val ACTION_CALL_ME = "CALL_ME"

}
