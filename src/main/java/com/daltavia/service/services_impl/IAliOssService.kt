package com.daltavia.service.services_impl

import android.app.Service
import com.daltavia.database.oss.schema.UploadFileSchema
import com.daltavia.service.data.OnChangeOssLisener

/**
 * 阿里OSS
 */
interface IAliOssService {

    /**
     * 获取aliOssManager 管理器
     * 获取之前先设置onChangeOssLisener 进度监听器
     */
    fun getALiOSSManager(onChangeOssLisener: OnChangeOssLisener)

    /**
     * 保存并上传
     */
    fun saveAndUploadFile(up: UploadFileSchema)

    /**
     * 取消上传
     */
    fun cancelTask()

    /**
     * 取消上传任务
     */
    fun cancelUploadFile(up: UploadFileSchema)

    /**
     * 发布草稿箱视频
     */
    fun draftToPublishVideo(up: UploadFileSchema)

    /**
     * 删除草稿箱视频
     */
    fun deleteDraft(up: UploadFileSchema)

    /**
     * 视频存入草稿箱
     */
    fun publishVideoToDraft(up: UploadFileSchema)

    /**
     * 启动上传任务
     */
    fun startTastList(service: Service, list: MutableList<UploadFileSchema>)

    /**
     * @desc 上传并更新视频到服务器
     * @param up 当时保存的视频对象 主要依据此对象上传到数据库和阿里OSS，所以传值的时候对象必须实现
     * 视频视频封面保存路径，视频原始保存路径
     */
    fun updataAndUploadFile(up: UploadFileSchema)

}
