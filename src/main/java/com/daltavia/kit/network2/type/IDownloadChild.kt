package com.daltavia.kit.network2.type

/**
 * channel 折叠列表子列表
 */
interface IDownloadChild {
    /** Channel ID */
    val id: String

    /** Channel 名字 */
    val name: String

    /** Channel 描述 */
    val description: String

    /** Channel 重要性 */
    val importance: Int

    /** Channel 是否可以亮灯 */
    val enableLight : Boolean

    /** Channel 是否会有震动 */
    val enableVibration : Boolean
}
