/*
 * Deletes expired files from AiuiUtils.voiceTimeStampPath. The work runs on a shared IO coroutine
 * scope, so each call returns at once.
 */
package com.wx.vrvoiceservice.utils

import android.text.TextUtils
import android.util.Log

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

//文件处理工具类
object FileManageUtil {

    var TAG = "FileManageUtil"

    //1、全局协程
    private val job = Job()
    var scope = CoroutineScope(job + Dispatchers.IO)

    /**
     *文本生成的语音请求文件列表文件夹 过期未删除文件
     **/
    fun deleteOutDateFile() {
        //启动协程: 删除文件名中时间戳已超过五分钟的文件
        scope.launch {

            // A missing or unreadable folder makes listFiles return null, which ends the coroutine
            // quietly.
            val list: Array<File> = File(AiuiUtils.voiceTimeStampPath).listFiles()
                ?: return@launch

            //获取系统当前时间戳
            val nowTime = System.currentTimeMillis()

            list.forEach {

                //获取文件对应的时间戳
                //获取文件名
                val fileName =
                    it.name.substringBeforeLast(".")
                if (fileName.isNullOrEmpty()) return@forEach//文件名为空，跳过。

                var endTime = 0L

                //通过下划线切割文件名
                fileName.split("_").forEach { item ->
                    if (TextUtils.isDigitsOnly(item)) {
                        endTime = nowTime - item.toLong()

                        if (endTime >= (5 * 60 * 1000)) {
                            //删除过期时间>=5分钟
                            Log.d(TAG, "过期时间超过五分钟且timeDiff:${endTime}  fileName:${it.name}")
                            it.delete()
                        }

                    }
                }
            }
        }


    }

}
