/*
 * Retrofit asks get about each service method's return type, and returning null leaves anything
 * not shaped Flow<…> to other factories. For Flow<X> it looks at X. If X's raw class is not
 * ApiResponse, the body adapter receives X itself. Otherwise the response adapter receives the
 * inner type, so Flow<ApiResponse<User>> yields User.
 */
package com.daltavia.signsdk.framework.adapter.flow

import com.daltavia.signsdk.framework.ApiResponse
import com.daltavia.signsdk.framework.adapter.flow.sync.FlowBodyCallAdapter
import com.daltavia.signsdk.framework.adapter.flow.sync.FlowResponseCallAdapter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Flow<ApiResponse<T>> (this SDK's ApiResponse) gets the adapter that wraps every outcome, Flow<T>
 * the one that emits the body and throws on failure.
 */
class FlowCallAdapterFactory private constructor() : CallAdapter.Factory() {

    companion object {
        @JvmStatic
        fun create(): FlowCallAdapterFactory = FlowCallAdapterFactory()
    }

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java) return null
        // A raw Flow with no type argument fails here with IllegalStateException instead of being
        // passed on to another factory.
        check(returnType is ParameterizedType) { "Flow return type must be parameterized as Flow<Foo>" }
        val flowType = getParameterUpperBound(0, returnType)
        if (getRawType(flowType) != ApiResponse::class.java) return FlowBodyCallAdapter(flowType)
        check(flowType is ParameterizedType) { "ApiResponse must be parameterized as ApiResponse<Foo>" }
        return FlowResponseCallAdapter(getParameterUpperBound(0, flowType))
    }
}
