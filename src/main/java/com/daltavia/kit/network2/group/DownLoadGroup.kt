/*
 * Defines the download notification channel group: a fixed id and name plus two channel
 * definitions whose order the typed accessors depend on.
 */
package com.daltavia.kit.network2.group

import com.daltavia.kit.network2.channel.DownloadChannel
import com.daltavia.kit.network2.channel.MediaChannel
import com.daltavia.kit.network2.type.IDownloadChild
import com.daltavia.kit.network2.type.IDownloadGroup

class DownLoadGroup : IDownloadGroup {

    override val groupId: String
        get() = "FosDownloadChannel"
    override val groupName: String
        get() = "下载"
    /**
     * A new list is built on each read, so each accessor returns fresh instances; index 0 must
     * stay DownloadChannel and index 1 MediaChannel, or the casts throw.
     */
    override val channel: List<IDownloadChild>
        get() = mutableListOf(DownloadChannel(), MediaChannel())

    val downloadChannel: DownloadChannel
        get() = channel[0] as DownloadChannel
    val mediaChannel: MediaChannel
        get() = channel[1] as MediaChannel

}
