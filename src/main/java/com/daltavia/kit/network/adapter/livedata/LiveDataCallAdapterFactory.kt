/*
 * Lets Retrofit adapt service methods declared to return LiveData<ApiResponse<X>>. get checks the
 * return type one layer at a time and hands the innermost type X to LiveDataCallAdapter.
 */
package com.daltavia.kit.network.adapter.livedata

import androidx.lifecycle.LiveData
import com.daltavia.kit.network.ApiResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * 生成ApiResponse所需要的LiveData的MethodInvoker对应的RetrofitLiveDataCallAdapter
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Returning null tells Retrofit this factory does not handle the return type, so Retrofit
        // tries the next registered factory.
        if (getRawType(returnType) != LiveData::class.java) {
            return null
        }
        // For LiveData<ApiResponse<User>> this gives ApiResponse<User>, and a wildcard type
        // argument is reduced to its upper bound.
        val liveDataType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (liveDataType !is ParameterizedType) {
            throw IllegalArgumentException("resource must be parameterized")
        }
        val rawType = getRawType(liveDataType)
        if (rawType != ApiResponse::class.java) {
            throw IllegalArgumentException("type must be a resource")
        }

        // Continuing the example, bodyType is User.
        val bodyType = getParameterUpperBound(0, liveDataType)
        return LiveDataCallAdapter(bodyType)
    }

    companion object {
        private const val TAG = "LiveDataCallAdapterFact"
    }
}
