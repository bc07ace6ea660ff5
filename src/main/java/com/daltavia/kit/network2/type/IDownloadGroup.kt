package com.daltavia.kit.network2.type

/**
 * 折叠列表
 */
interface IDownloadGroup {
    /** ChannelGroup ID */
    val groupId: String

    /** ChannelGroup 名字 */
    val groupName: String

    /** 子列表 */
    val channel : List<IDownloadChild>
}
