/*
 * Keeps one ViewBinding per delegate, created or supplied by whichever init overload the host
 * calls, and exposes it through bind. The activity overloads also set the binding's root as the
 * content view, while the fragment overloads return the root to the caller. Only the first binding
 * given is kept: later init calls reuse it until the destroy listener registered by initLifecycle
 * clears the references.
 */
package com.daltavia.kit.component.delegate.bind

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.daltavia.kit.component.base.delegate.FosDelegateActivity
import com.daltavia.kit.component.base.delegate.FosDelegateFragment
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycleListener
import com.daltavia.kit.component.extend.viewBinding
import java.lang.ref.WeakReference

class DelegateViewBindImpl<BIND : ViewBinding> : IDelegateViewBind<BIND> {

    companion object {
        private const val TAG = "[Delegate]ViewBind"
    }

    /**
     * Set once by an init call; the first read of bind copies its target into _held, which then
     * holds it strongly.
     */
    private var _bind: WeakReference<BIND>? = null
    /**
     * Resolved on first read and cached until the delegate lifecycle is destroyed. Reading it
     * before any init call throws NullPointerException.
     */
    private var _held: BIND? = null
    /**
     * Example: after init, the first read takes _bind.get() and stores it, and later reads return
     * _held directly. If the weak target was already collected before that first read, the read
     * throws.
     */
    override val bind: BIND
        get() = _held ?: _bind!!.get()!!.also { _held = it }

    override fun FosDelegateActivity<*>.delegateInitViewBind(delegateLifecycle: IDelegateLifecycle) {
        // A repeated init call keeps the earlier binding and ignores the new one.
        if (_bind == null) {
            _bind = WeakReference(viewBinding())
        }
        // bind is read only after _bind is set. Reading it earlier would throw.
        setContentView(bind.root)
        initLifecycle(delegateLifecycle)
    }

    override fun AppCompatActivity.delegateInitViewBind(viewBinding: BIND,
                                                        delegateLifecycle: IDelegateLifecycle) {
        if (_bind == null) {
            _bind = WeakReference(viewBinding)
        }
        setContentView(bind.root)
        initLifecycle(delegateLifecycle)
    }

    override fun Fragment.delegateInitViewBind(viewBinding: BIND,
                                               delegateLifecycle: IDelegateLifecycle): View {
        if (_bind == null) {
            _bind = WeakReference(viewBinding)
        }
        initLifecycle(delegateLifecycle)
        return bind.root
    }

    /**
     * inflater and container are handed to viewBinding for inflation; container may be null.
     */
    override fun FosDelegateFragment<*>.delegateInitViewBind(inflater: LayoutInflater,
                                                             container: ViewGroup?,
                                                             delegateLifecycle: IDelegateLifecycle): View {
        if (_bind == null) {
            _bind = WeakReference(viewBinding(inflater, container))
        }
        initLifecycle(delegateLifecycle)
        return bind.root
    }


    /**
     * Every init overload calls this, so each one ties the binding's release to the same destroy
     * event.
     */
    private fun initLifecycle(delegateLifecycle: IDelegateLifecycle) {
        delegateLifecycle.run {
            addDelegateLifecycleListener(object : IDelegateLifecycleListener {

                override fun onDelegateDestroy(source: LifecycleOwner) {
                    super.onDelegateDestroy(source)
                    // Clearing _held as well as _bind makes bind throw again until the next init,
                    // instead of returning the destroyed binding.
                    _bind?.clear()
                    _bind = null
                    _held = null
                }
            })
        }
    }
}
