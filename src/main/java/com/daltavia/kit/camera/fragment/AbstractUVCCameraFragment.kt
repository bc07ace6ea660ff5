/*
 * A base fragment that builds its view from the ViewBinding class given as its type argument. It
 * forwards CameraFragment lifecycle steps to the component callbacks. getRootView runs onObserver
 * before inflating, initView leads to onUiCreate, and onResume leads to onUiReady. onDestroyView
 * clears the binding.
 */
package com.daltavia.kit.camera.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.daltavia.kit.component.base.interfaces.IBindFragmentComponent
import com.jiangdg.ausbc.base.CameraFragment
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

abstract class AbstractUVCCameraFragment<BIND : ViewBinding> : CameraFragment(),
    IBindFragmentComponent {

    companion object {
        private const val TAG = "UVCCameraFragment"
    }

    private var _bind: BIND? = null
    /**
     * Throws if it is read before getRootView or after onDestroyView.
     */
    val bind get() = _bind!!

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        onObserver()
        reflectViewBind(inflater, container)
        return bind.root
    }

    override fun initView() {
        super.initView()
        onUiCreate()
    }

    override fun onResume() {
        super.onResume()
        onUiReady()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _bind = null
    }

    // Inflates the ViewBinding class given as the first type argument of the subclass.
    private fun reflectViewBind(inflater: LayoutInflater, viewGroup: ViewGroup?) {
        runCatching {
            // The subclass must directly extend this class with a concrete binding class, or the
            // casts fail. Any failure, including a missing static inflate method, becomes the
            // NullPointerException below.
            val parameterizedType: ParameterizedType = javaClass
                .genericSuperclass as ParameterizedType
            val clazz: Class<BIND> = parameterizedType.actualTypeArguments[0] as Class<BIND>
            val method: Method = clazz.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
            method.isAccessible = true
            _bind = method.invoke(null, inflater, viewGroup, false) as BIND
        }.onFailure {
            throw NullPointerException("Create ViewBinding error.")
        }
    }

    abstract fun onObserver()
}
