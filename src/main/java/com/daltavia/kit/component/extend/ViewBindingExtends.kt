/*
 * Creates ViewBinding instances by reflection. For each host type, the binding class is read from
 * the first type argument of the host's generic superclass, and its static inflate method is
 * called with the host's inflater and parent. The host must directly extend a generic base whose
 * first type argument is a concrete binding class. A host that reaches its base through a
 * non-generic intermediate class gets a plain Class as its superclass, and the cast fails.
 * Failures are logged and rethrown; the last function takes the binding class explicitly instead.
 */
package com.daltavia.kit.component.extend

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.daltavia.kit.component.pop.FosPopWindow
import com.daltavia.kit.component.presentation.FosPresentationView
import com.daltavia.kit.component.sheet.FosSheetBehavior

import java.lang.reflect.ParameterizedType

private const val TAG = "ViewBindingExtends"

@Suppress("UNCHECKED_CAST")
fun <V : ViewBinding> Activity.viewBinding(): V {
    val result = runCatching {
        // Any failure here, including a failed cast or a missing inflate method, is caught by
        // runCatching rather than thrown straight away.
        val genericSuperclass = javaClass.genericSuperclass as ParameterizedType
        val clazz = genericSuperclass.actualTypeArguments[0] as Class<*>
        // inflate(LayoutInflater) creates the root with no parent.
        clazz.getMethod("inflate", LayoutInflater::class.java).let {
            // Generated inflate methods are public and getMethod finds only public methods, so
            // this flag changes nothing for them.
            it.isAccessible = true
            it.invoke(null, layoutInflater) as ViewBinding
        }
    }
    // A caught exception is rethrown as it is; the NullPointerException is used only when no
    // exception was recorded.
    return result.getOrNull() as? V ?: throw result.exceptionOrNull() ?: NullPointerException("Create ViewBinding error.")
}

@Suppress("UNCHECKED_CAST")
fun <V : ViewBinding> Fragment.viewBinding(inflater: LayoutInflater, container: ViewGroup?): V {
    // Held outside runCatching so the error message can name the binding class even when lookup or
    // invocation fails.
    var clazz: Class<*>? = null
    val result = runCatching {
        val genericSuperclass = javaClass.genericSuperclass as ParameterizedType
        val bindingClazz = genericSuperclass.actualTypeArguments[0] as Class<*>
        clazz = bindingClazz
        bindingClazz.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).let {
            it.isAccessible = true
            // attachToParent is false, so the container only supplies the root's layout params and
            // the fragment manager adds the view itself.
            it.invoke(null, inflater, container, false) as ViewBinding
        }
    }
    val binding = result.getOrNull() as? V
    if (binding != null) return binding
    // The log runs before the throw, so the failure reaches logcat even if a caller catches the
    // exception.
    Log.e(TAG, "viewBinding: ", result.exceptionOrNull())
    throw result.exceptionOrNull() ?: NullPointerException("Create ViewBinding error. $clazz")
}

@Suppress("UNCHECKED_CAST")
fun <V : ViewBinding> FosSheetBehavior<out V>.viewBinding(): V {
    // The inflater comes from the sheet's own context.
    val inflater = LayoutInflater.from(context)
    var clazz: Class<*>? = null
    val result = runCatching {
        val genericSuperclass = javaClass.genericSuperclass as ParameterizedType
        val bindingClazz = genericSuperclass.actualTypeArguments[0] as Class<*>
        clazz = bindingClazz
        // Generated bindings offer inflate(LayoutInflater, ViewGroup) only for layouts whose root
        // is merge, so the sheet's layout must be one, and its views are added straight into this
        // sheet.
        bindingClazz.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java
        ).let {
            it.isAccessible = true
            it.invoke(null, inflater, this) as ViewBinding
        }
    }
    val binding = result.getOrNull() as? V
    if (binding != null) return binding
    Log.e(TAG, "viewBinding: ", result.exceptionOrNull())
    throw result.exceptionOrNull() ?: NullPointerException("Create ViewBinding error. $clazz")
}

@Suppress("UNCHECKED_CAST")
fun <V : ViewBinding> FosPopWindow<out V>.viewBinding(inflater: LayoutInflater): V {
    var clazz: Class<*>? = null
    val result = runCatching {
        val genericSuperclass = javaClass.genericSuperclass as ParameterizedType
        val bindingClazz = genericSuperclass.actualTypeArguments[0] as Class<*>
        clazz = bindingClazz
        bindingClazz.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).let {
            it.isAccessible = true
            // With a null parent the root's layout_width and layout_height attributes are not
            // turned into layout params, since a popup has no parent view to supply them.
            it.invoke(null, inflater, null, false) as ViewBinding
        }
    }
    val binding = result.getOrNull() as? V
    if (binding != null) return binding
    Log.e(TAG, "viewBinding: ", result.exceptionOrNull())
    throw result.exceptionOrNull() ?: NullPointerException("Create ViewBinding error. $clazz")
}

@Suppress("UNCHECKED_CAST")
fun <V : ViewBinding> FosPresentationView<out V>.viewBinding(inflater: LayoutInflater): V {
    var clazz: Class<*>? = null
    val result = runCatching {
        val genericSuperclass = javaClass.genericSuperclass as ParameterizedType
        val bindingClazz = genericSuperclass.actualTypeArguments[0] as Class<*>
        clazz = bindingClazz
        bindingClazz.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).let {
            it.isAccessible = true
            // As in the Activity form, the root is inflated without a parent.
            it.invoke(null, inflater) as ViewBinding
        }
    }
    val binding = result.getOrNull() as? V
    if (binding != null) return binding
    Log.e(TAG, "viewBinding: ", result.exceptionOrNull())
    throw result.exceptionOrNull() ?: NullPointerException("Create ViewBinding error. $clazz")
}

@Suppress("UNCHECKED_CAST")
fun <V : ViewBinding> viewBinding(bindClazz: Class<*>, parent: ViewGroup, isAttach: Boolean): V {
    // The inflater comes from the parent's context. isAttach true adds the root to parent at once;
    // false only borrows the parent's layout params.
    val inflater = LayoutInflater.from(parent.context)
    val binding = runCatching {
        bindClazz.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).let {
            it.isAccessible = true
            it.invoke(null, inflater, parent, isAttach) as ViewBinding
        }
    }.getOrNull() as? V
    // Unlike the host-based versions, the caught exception is dropped, and only a generic
    // NullPointerException reaches the caller.
    return binding
        ?: throw NullPointerException("Create ViewBinding error.")
}
