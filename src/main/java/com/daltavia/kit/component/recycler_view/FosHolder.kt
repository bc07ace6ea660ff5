/*
 * Base RecyclerView holder that stores the bound item and its position, offers context and string
 * helpers, and passes adapter and lifecycle or coroutine calls through to two private delegate
 * objects. The adapter hands an item in through bindValue. Subclasses then read it with get or
 * isDataReady and draw it in onRenderHolder. The context is held only weakly, so the context
 * helpers throw once it has been collected.
 */
package com.daltavia.kit.component.recycler_view

import android.app.Activity
import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycleListener
import com.daltavia.kit.component.delegate.recyclerview.DelegateAdapterOperatorImpl
import com.daltavia.kit.component.delegate.recyclerview.DelegateLifecycleOwnerImpl
import com.daltavia.kit.component.delegate.recyclerview.IDelegateAdapterOperator
import com.daltavia.kit.component.delegate.recyclerview.IDelegateLifecycleOwner
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

abstract class FosHolder(
    bind: ViewBinding
) : RecyclerView.ViewHolder(bind.root), IDelegateAdapterOperator, IDelegateLifecycleOwner {

    /**
     * Adapter-side operations a holder can call. An implementation is passed in through
     * setAdapterOperator and given to delegateAdapterOperator.
     */
    interface FosAdapterOperator {

        @Deprecated("需要删除不使用")
        fun onHolderDataFakeDelete(position: Int)

        fun <DATA> refresh(list: List<DATA>?)

        fun getAdapterSize(): Int

        fun notifyItemChanged(position: Int)

        fun setData(position: Int, currentData: Any, isRefresh: Boolean)

    }


    /**
     * Receives every adapter-side call forwarded from the override methods below.
     */
    private val delegateAdapterOperator = DelegateAdapterOperatorImpl()

    /**
     * Receives every lifecycle state and coroutine launch call forwarded from the override methods
     * below.
     */
    private val delegateLifecycleOwner = DelegateLifecycleOwnerImpl()

    /** 列表数据 */
    var _data: Any? = null
        /**
         * Only bindValue writes it, so it stays null until the first bind.
         */
        private set

    /** 当前Holder位置 */
    var holderPosition = 0
        private set


    /** 赋值数据值 */
    fun bindValue(position: Int, data: Any) {
        // Position and data are replaced together on each bind; nothing here clears them when the
        // holder is recycled.
        this.holderPosition = position
        this._data = data
    }

    /** 数据是否准备好 */
    fun isDataReady() = _data != null


    /** 回调创建 */
    abstract fun onCreate()

    /** 渲染Holder内容 */
    abstract fun onRenderHolder()


    /**
     * Because the reference is weak, get() can return null after the context is collected; the two
     * helpers below do not guard against that.
     */
    private val contextRef = WeakReference(
        bind.root.context
    )

    fun getString(@StringRes stringRes: Int) : String {
        // Reads from itemView's own context, so unlike the helpers below it does not depend on
        // contextRef.
        return itemView.context.resources.getString(stringRes)
    }

    fun requestContext() : Context {
        // Throws NullPointerException if the weakly held context has been collected.
        return contextRef.get()!!
    }

    fun requireActivity() : Activity {
        // Also throws ClassCastException when the root view's context is not an Activity itself,
        // for example a wrapper around one.
        return contextRef.get()!! as Activity
    }

    /** 以指定类型延迟读取列表数据，类型不符时抛出异常 */
    inline fun <reified T> get(): Lazy<T> = object : Lazy<T> {
        // Each read casts _data to T again. A mismatch is caught by runCatching and turned into
        // null, and the !! then throws a NullPointerException. For example, _data = "abc" read as
        // get<Int>() throws NPE, not ClassCastException. When _data is null, a new Any() is cast
        // instead, which succeeds only when T is Any.
        override val value: T
            get() = runCatching {
                (_data ?: Any()) as T
            }.getOrNull()!!

        // Reports only whether some data is bound, not whether it matches T.
        override fun isInitialized(): Boolean = _data != null
    }


    /**
     * The adapter-side overrides from here to setData pass their arguments to
     * delegateAdapterOperator unchanged.
     */
    override fun setAdapterOperator(operator: FosAdapterOperator) {
        delegateAdapterOperator.setAdapterOperator(operator)
    }

    override fun <DATA> refresh(list: List<DATA>?) {
        delegateAdapterOperator.refresh(list)
    }

    override fun getAdapterSize(): Int {
        return delegateAdapterOperator.getAdapterSize()
    }

    override fun notifyItemChanged(position: Int) {
        delegateAdapterOperator.notifyItemChanged(position)
    }

    @Deprecated("需要删除不使用")
    override fun notifyItemRemoved(position: Int) {
        delegateAdapterOperator.notifyItemRemoved(position)
    }

    override fun setData(position: Int, currentData: Any, isRefresh: Boolean) {
        delegateAdapterOperator.setData(position, currentData, isRefresh)
    }

    /**
     * The lifecycle overrides from here on pass through to delegateLifecycleOwner and return
     * whatever it returns, including a null Job or scope.
     */
    override fun getState(): Lifecycle.State {
        return delegateLifecycleOwner.getState()
    }

    override fun setLifecycleState(state: Lifecycle.State) {
        delegateLifecycleOwner.setLifecycleState(state)
    }

    override fun launch(block: suspend () -> Unit): Job? {
        return delegateLifecycleOwner.launch(block)
    }

    override fun launch(coroutineContext: CoroutineContext, block: suspend () -> Unit): Job? {
        return delegateLifecycleOwner.launch(coroutineContext, block)
    }

    override fun launch(
        coroutineContext: CoroutineContext,
        coroutineStart: CoroutineStart,
        block: suspend () -> Unit
    ): Job? {
        return delegateLifecycleOwner.launch(coroutineContext, coroutineStart, block)
    }

    override fun getLifecycleScope(): LifecycleCoroutineScope? {
        return delegateLifecycleOwner.getLifecycleScope()
    }

    override fun setDelegateLifecycleListener(listener: IDelegateLifecycleListener) {
        delegateLifecycleOwner.setDelegateLifecycleListener(listener)
    }


    companion object {
        private const val TAG = "FosHolder"
    }


}
