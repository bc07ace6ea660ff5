/*
 * Builds the sign API endpoints on Retrofit and holds them in one lazily created object for the
 * whole process. It extends ApiGenerator2 and answers its configuration hooks. The host comes from
 * the SDK's TYPE metadata, responses are converted with Gson, a Flow call adapter is used and a
 * TokenInterceptor is added. The Retrofit instance is handed to generateApi, which fills the two
 * lateinit API fields, so they must not be read before that call has run.
 */
package com.daltavia.signsdk.api

import android.util.Log
import com.daltavia.signsdk.FosSignCore
import com.daltavia.signsdk.api.interceptor.TokenInterceptor
import com.daltavia.signsdk.api.method.SignApi
import com.daltavia.signsdk.api.method.SignV3Api
import com.daltavia.signsdk.constants.FosAppType
import com.daltavia.signsdk.constants.FosMetaData
import com.daltavia.kit.network.ApiGenerator2
import com.daltavia.signsdk.framework.adapter.flow.FlowCallAdapterFactory
import okhttp3.Interceptor
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 *  @FileName:
 *          com.daltavia.signsdk.api.ApiService
 *
 *  @Description:
 *          FOS签约api
 */
class ApiService : ApiGenerator2() {

    companion object{
        private const val TAG = "ApiService"
         /**
          * The lazy delegate reads Holder.INSTANCE on first access, which creates the single
          * ApiService. Every later access returns that same object.
          */
         val instance by lazy { Holder.INSTANCE }
    }

    object Holder{
        val INSTANCE = ApiService()
    }

    /**
     * Reading this before generateApi assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var api: SignApi
    lateinit var apiV3Api : SignV3Api


    /**
     * Both interfaces come from the same Retrofit instance, so they share its host, converters,
     * call adapter and interceptors.
     */
    override fun generateApi(builder: Retrofit) {
        api = builder.create(SignApi::class.java)
        apiV3Api = builder.create(SignV3Api::class.java)
    }

    override fun getHost(): String {
        // A blank string falls back to CHINA.
        val fosSignType = FosSignCore.instance.getMetaData(FosMetaData.TYPE.metaName).let {
            if(it.isBlank()) {
                FosAppType.CHINA.value
            } else it
        }
        Log.i(TAG,"getHost: ========================================================================")
        Log.d(TAG,"getHost: FosSign Sdk Type = $fosSignType")
        Log.i(TAG,"getHost: ========================================================================")
        // Only an exact match with OVERSEAS selects the overseas host. CHINA, blank metadata and
        // any other value all get the mainland host under the uc path.
        return if(fosSignType == FosAppType.OVERSEAS.value){
            "https://overseas.sign-sdk.example/api/uc/"
        } else {
            "https://cn.sign-sdk.example/api/uc/"
        }
    }


    override fun useGsonConvert() = true

    /**
     * This adapter lets the API interfaces return Flow types, which FosApi.callApi then collects.
     */
    override fun getCallAdapterFactoryList() = mutableListOf<CallAdapter.Factory>(
        FlowCallAdapterFactory.create()
    )

    override fun getConvertFactoryList() = mutableListOf<Converter.Factory>(GsonConverterFactory.create())

    override fun isCustomBuilder(): Boolean = false

    override fun isDebuggable(): Boolean = true

    override fun isUnSafeClient(): Boolean = false

    override fun useTimeoutInterceptor() = true

    /**
     * Each call builds a new TokenInterceptor instance.
     */
    override fun getInterceptorList() = mutableListOf<Interceptor>(TokenInterceptor())


}
