/*
 * Wraps a Retrofit Call in a LiveData that sends the request on its first activation and posts one
 * ApiResponse built by ResponseCreator, whether the server replied or the call failed.
 */
package com.daltavia.kit.network.adapter.livedata

import androidx.lifecycle.LiveData
import com.daltavia.kit.network.ApiResponse
import com.daltavia.kit.network.ResponseCreator
import com.daltavia.kit.network.extends_.extUrl
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response

/**
 * Runs the call once, when the LiveData first becomes active, and posts its ApiResponse.
 */
class LiveDataCallAdapter(private val responseType: Type) : CallAdapter<Any, LiveData<ApiResponse<Any>>> {

    /**
     * Retrofit converts the response body to this type before onResponse receives it.
     */
    override fun responseType(): Type = responseType

    override fun adapt(call: Call<Any>): LiveData<ApiResponse<Any>> {
        return object : LiveData<ApiResponse<Any>>() {
            /**
             * One flag per LiveData; compareAndSet lets only the first onActive enqueue, so
             * observers leaving and coming back do not resend the call.
             */
            private val started = AtomicBoolean(false)

            override fun onActive() {
                super.onActive()
                if (started.compareAndSet(false, true)) {
                    call.enqueue(object : Callback<Any> {
                        override fun onResponse(call: Call<Any>, response: Response<Any>) {
                            // postValue may be called from any thread, whichever one runs the
                            // Callback.
                            postValue(ResponseCreator.create(response))
                        }

                        override fun onFailure(call: Call<Any>, throwable: Throwable) {
                            // A failure is posted with the fixed code 405 and the request URL, or
                            // null if reading the URL threw.
                            postValue(ResponseCreator.createThrow(throwable, 405, call.extUrl()))
                        }
                    })
                }
            }
        }
    }
}
