/*
 * Result of a finished download: message, count, status code and an untyped payload.
 */
package com.daltavia.module.apkcore.download

data class DownloadFinishResult(val message:String?,val count: Int,val code:Int,val data:Any?)
