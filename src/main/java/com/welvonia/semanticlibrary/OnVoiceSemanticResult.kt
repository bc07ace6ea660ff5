package com.welvonia.semanticlibrary

import android.os.RemoteException
import org.json.JSONException

interface OnVoiceSemanticResult {
    /**
     * 当结果返回成功
     * @param result String
     */
    fun semanticResultSuccess(result:String)

    /**
     * 当结果返回失败
     * @param message String
     */
    fun semanticResultFail(message: String)

    /**
     * Called when added and again each time the service is ready or the app returns to the
     * foreground, so it may repeat.
     */
    @Throws(RemoteException::class, JSONException::class)

    /**
     * 当语义对象初始化完成
     */
    fun semanticInitReady()
}
