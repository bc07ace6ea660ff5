/*
 * Runs work serially on one HandlerThread named by threadName. A caller first calls init, or
 * useByHandle to supply its own callback, then posts messages whose what field is the enum
 * constant's ordinal. The sendMessage overloads wrap a block in an OnFosExecuteCallback so it runs
 * on that thread. release quits the thread after messages already due and drops the handler, so
 * any later send is silently ignored.
 */
package com.daltavia.kit.camera.excute

import android.os.Handler
import android.os.HandlerThread

class FosExecute<M : Enum<*>>(
    private val threadName: String
) {

    companion object {
        private const val TAG = "FosExecute"
    }


    private var handlerThread: HandlerThread? = null
    private var handler: Handler? = null

    fun init() {
        handlerThread = HandlerThread(threadName).also {
            it.start()
        }
        // Only an OnFosExecuteCallback payload is run, so any other obj, such as data from
        // handleMessage, is dropped. Returning true marks every message as handled.
        handler = Handler(handlerThread!!.looper) { msg ->
            val data = msg.obj
            when (data) {
                is OnFosExecuteCallback<*> -> {
                    data.invoke()
                }

                else -> {
                    // do nothing
                }
            }
            true
        }
    }

    /**
     * Every message goes to the caller's callback instead, so sendMessage blocks run only if that
     * callback invokes them.
     */
    fun useByHandle(callback: Handler.Callback) {
        handlerThread = HandlerThread(threadName).also {
            it.start()
        }
        handler = Handler(handlerThread!!.looper, callback)
    }

    /**
     * Does nothing before init or after release, because handler is null then.
     */
    fun handleMessage(message: M, data: Any? = null) {
        this.handler?.let {
            val msg = it.obtainMessage(message.ordinal, data)
            msg?.sendToTarget()
        }
    }

    fun release() {
        handlerThread?.quitSafely()

        handlerThread = null
        handler = null
    }

    fun sendMessage(
        message: M,
        block: () -> Unit
    ) {
        this.handler?.let { it ->
            val msg = it.obtainMessage(message.ordinal, object : OnFosExecuteCallback<Any?>(null) {
                override fun invoke() {
                    block()
                }
            })
            msg?.sendToTarget()
        }


    }

    /**
     * The data is captured in the callback, so block receives it on the handler thread.
     */
    fun <T> sendMessage(
        message: M,
        data: T,
        block: (T) -> Unit
    ) {
        this.handler?.let { it ->
            val msg = it.obtainMessage(message.ordinal, object : OnFosExecuteCallback<T>(data) {
                override fun invoke() {
                    block(data)
                }
            })
            msg?.sendToTarget()
        }
    }

    /**
     * 携带数据的动作，由处理线程执行
     */

    abstract class OnFosExecuteCallback<T>(val data: T) {
        abstract fun invoke()
    }
}
