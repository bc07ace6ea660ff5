/*
 * Message intent names; MessageIntent acts only on SEND among them.
 */
package com.wx.actionlib.life.message

object MessageContent {
    const val ACTION_SEND = "SEND"
    const val ACTION_VIEW = "VIEW"
    const val ACTION_SYNTH = "SYNTH"
    const val ACTION_SENDCONTACTS = "SENDCONTACTS"
}
