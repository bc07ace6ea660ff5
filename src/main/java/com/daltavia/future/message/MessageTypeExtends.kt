/*
 * Maps a MessageTypeConstant code to a localized subtitle string for message rows. Codes 0 to 6
 * each pick a string resource, and any other value yields an empty string.
 */
package com.daltavia.future.message

import android.content.Context
import com.daltavia.future.resource.R

object MessageTypeExtends {
    /**
     * For example, type 3 (FANS) returns the fos_res_message_attention text, while 7 or -1 return
     * "". COMMENT and REPLY use different comment strings.
     */
    fun initValue(context: Context, type: Int): String {
        return when (type) {
            MessageTypeConstant.PRAISE -> {
                context.getString(R.string.fos_res_message_zan)
            }
            MessageTypeConstant.COMMENT -> {
                context.getString(R.string.fos_res_message_comment_video)
            }
            MessageTypeConstant.COLLECTION -> {
                context.getString(R.string.fos_res_message_collect)
            }
            MessageTypeConstant.FANS -> {
                context.getString(R.string.fos_res_message_attention)
            }
            MessageTypeConstant.SHARE -> {
                context.getString(R.string.fos_res_message_share_video)
            }
            MessageTypeConstant.PUBLISH -> {
                context.getString(R.string.fos_res_message_publish_video)
            }
            MessageTypeConstant.REPLY -> {
                context.getString(R.string.fos_res_message_comment)
            }
            else -> ""
        }
    }
}
