/*
 * Maps each notification kind to a notification id. A kind with a fixed number always gets that
 * same id. A kind marked -1 gets a random id from its own band of values each time one is asked
 * for.
 */
package com.daltavia.module.notification.constants

import kotlin.random.Random
import kotlin.random.nextInt

enum class NotificationType(private val notificationId: Int) {

    /*
    使用扩展到最大范围之内则不会覆盖
     */

    //  元宇宙更新
    METAVERSE_UPDATE(1),

    //  应用更新-应用更新列表推送
    APP_UPDATE_LIST(10),

    //  应用下载
    APP_DOWNLOAD(-1),

    //  购物订单
    APP_SHOP_ORDER(-1),

    //  应用可安装提醒
    APP_CAN_INSTALL(-1),

    //  普通消息
    NORMAL_MESSAGE(-1),

    //  Fos 后台服务
    FOS_SIGN_SERVICE(Int.MAX_VALUE)

    ;

    companion object{
        private const val RANDOM_DOWNLOAD_ID_START = 5000
        private const val RANDOM_INSTALL_ID_START = 10000
        private const val RANDOM_ORDER_ID_START = 15000
        private const val RANDOM_MESSAGE_ID_START = 50000
    }

    /**
     * A fixed id is returned as it is, so METAVERSE_UPDATE always gives 1. For a kind marked -1,
     * the ordinal picks the band. APP_DOWNLOAD draws from 5000..10000 with both ends included, and
     * APP_CAN_INSTALL draws from 10000..15000.
     */
    fun createNotificationId() : Int{
        return if(notificationId == -1){
            if(this.ordinal == APP_DOWNLOAD.ordinal){
                Random.nextInt(IntRange(RANDOM_DOWNLOAD_ID_START , RANDOM_INSTALL_ID_START))
            }else if(this.ordinal == APP_CAN_INSTALL.ordinal){
                Random.nextInt(IntRange(RANDOM_INSTALL_ID_START , RANDOM_ORDER_ID_START))
            }else if(this.ordinal == APP_SHOP_ORDER.ordinal){
                Random.nextInt(IntRange(RANDOM_ORDER_ID_START , RANDOM_MESSAGE_ID_START))
            }else{
                // NORMAL_MESSAGE and any later kind marked -1 fall through to this band. It stops
                // at Int.MAX_VALUE-1, so a random id never equals FOS_SIGN_SERVICE's fixed
                // Int.MAX_VALUE.
                Random.nextInt(IntRange(RANDOM_MESSAGE_ID_START , (Int.MAX_VALUE-1)))
            }
        }else notificationId
    }
}
