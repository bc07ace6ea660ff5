package com.daltavia.future.message

/**
 * msg_type values; MessageTypeExtends.initValue maps each to its subtitle text.
 */
object MessageTypeConstant {
    const val PRAISE = 0//点赞
    const val COMMENT = 1//评论
    const val COLLECTION = 2//收藏
    const val FANS = 3 //粉丝
    const val SHARE = 4//分享
    const val PUBLISH = 5//发布
    const val REPLY = 6//回复
}
