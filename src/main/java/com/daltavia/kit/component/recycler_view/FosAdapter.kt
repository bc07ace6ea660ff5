/*
 * Backs a RecyclerView with an untyped item list, building each holder by reflection from the
 * ViewBinding type its constructor takes, with an optional footer row after the data. Subclasses
 * map a position and its item to a view type, and that type to a holder class. Each holder
 * receives the private operator object so it can read the size, change, replace or remove data
 * through this adapter. Lifecycle states are pushed to holders as they are created, bound,
 * attached, detached and recycled, and to the adapter as it joins or leaves a RecyclerView. Full
 * refreshes run only while a RecyclerView is attached and hop to the main thread when called from
 * elsewhere.
 */
package com.daltavia.kit.component.recycler_view

import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.daltavia.kit.component.delegate.recyclerview.DelegateLifecycleOwnerImpl
import com.daltavia.kit.component.delegate.recyclerview.IDelegateLifecycleOwner
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers

abstract class FosAdapter : RecyclerView.Adapter<FosHolder>(), IRecyclerFooter,
    IDelegateLifecycleOwner by DelegateLifecycleOwnerImpl() {
    companion object {
        private const val TAG = "FosAdapter"
        /**
         * Reserved for the footer, so getHolderType must never return -1 for a data item or that
         * item would be built from the footer holder class.
         */
        const val FOOTER_VIEW_TYPE = -1
    }

    /**
     * When true the footer occupies position _list.size, one past the last data item, and
     * getFooterHolderClass must be overridden.
     */
    override var hasFooter: Boolean = false
    var loadMoreListener: (() -> Unit)? = null

    /**
     * Renamed on the JVM because the property's own setter already has the signature
     * setLoadMoreListener(Function0).
     */
    @JvmName("loadMoreListenerOf")
    fun setLoadMoreListener(listener: () -> Unit) { loadMoreListener = listener }

    /**
     * Held weakly so the adapter does not keep a detached RecyclerView alive; a null or cleared
     * reference makes refresh and refreshNull do nothing.
     */
    private var recyclerviewRef: WeakReference<RecyclerView>? = null
    private var loadingMoreScrollListener: FosRecyclerLoadMoreScrollListener? = null

    open fun loadMoreSize(): Int {
        return 3
    }

    var itemClickListener: ((FosHolder) -> Unit)? = null

    @JvmName("itemClickListenerOf")
    fun setItemClickListener(listener: (FosHolder) -> Unit) { itemClickListener = listener }
    private val _list: MutableList<Any> = mutableListOf()

    /** 回傳目前資料的複本 */
    val list: List<Any>
        get() = _list.toList()

    override fun getItemCount(): Int {
        return if (hasFooter) _list.size + 1 else _list.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (hasFooter && position == _list.size) {
            FOOTER_VIEW_TYPE
        } else {
            getHolderType(position, _list[position])
        }
    }

    abstract fun getHolderType(position: Int, data: Any?): Int

    /**
     * Order matters: the operator, the CREATED state and the click listener are in place before
     * setupHolderParameter and onCreate run, so both can use them. The click callback passes the
     * holder itself, and the listener is read at click time, so setting it later still works.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FosHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holderType = if (viewType == FOOTER_VIEW_TYPE) getFooterHolderClass(viewType) else getHolderClass(viewType)
        val ans = generatorHolder(holderType, inflater, parent)
        ans.setAdapterOperator(operator)
        ans.setLifecycleState(Lifecycle.State.CREATED)
        ans.itemView.setOnClickListener {
            itemClickListener?.invoke(ans)
        }
        setupHolderParameter(ans)
        ans.onCreate()
        return ans
    }

    abstract fun setupHolderParameter(holder: FosHolder)

    open fun getSpanSize(viewType: Int, spanCount: Int): Int {
        return spanCount
    }

    /**
     * A holder class must not be inner, must declare one constructor, and that constructor must
     * take one parameter whose class directly lists ViewBinding among its interfaces. The binding
     * is created through its static inflate(LayoutInflater, ViewGroup, boolean) method, then
     * passed to the constructor.
     */
    private fun generatorHolder(
        holderClazz: Class<out FosHolder>,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): FosHolder {

        // 檢查config
        if (holderClazz.kotlin.isInner) {
            throw IllegalArgumentException("禁止 Holder isInner 屬性 $holderClazz")
        }

        val constructors = holderClazz.constructors
        if (constructors.size > 1) {
            throw IllegalArgumentException("禁止 FosHolder 多 constructor $holderClazz")
        }
        val c = constructors[0]
        val parameterTypes = c.parameterTypes
        if (parameterTypes.size > 1) {
            throw IllegalArgumentException("禁止 constructor 多參數 $holderClazz")
        }
        // getInterfaces returns only interfaces declared on the class itself, not ones inherited
        // from a superclass.
        val firstInterfaces = parameterTypes[0].interfaces

        if (ViewBinding::class.java !in firstInterfaces) {
            throw IllegalArgumentException("FosHolder constructor parameter is not ViewBinding")
        }

        val classViewBinding = parameterTypes[0]
        val inflateMethod = classViewBinding
            .getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java, java.lang.Boolean.TYPE
            )
        inflateMethod.setAccessible(true)
        // The receiver is null because inflate is static; attachToParent is false because
        // RecyclerView adds the item view itself. A failure is rethrown with the holder class as
        // its message.
        val resultViewBinding = runCatching { inflateMethod.invoke(null, inflater, parent, false) }

        if (resultViewBinding.isFailure) {
            throw RuntimeException(
                "$holderClazz",
                resultViewBinding.exceptionOrNull()
            )
        }

        val viewBinding = resultViewBinding.getOrNull()
            ?: throw RuntimeException("view binding is null. $holderClazz")

        c.setAccessible(true)
        return c.newInstance(viewBinding) as FosHolder
    }

    /**
     * Handed to every holder; all calls forward to this adapter, so a holder-side change updates
     * _list and the notifications together.
     */
    private val operator = object : FosHolder.FosAdapterOperator {

        override fun getAdapterSize(): Int = _list.size

        override fun notifyItemChanged(position: Int) {
            this@FosAdapter.notifyItemChanged(position)
        }

        override fun <DATA> refresh(list: List<DATA>?) {
            this@FosAdapter.refresh(list)
        }

        override fun setData(position: Int, currentData: Any, isRefresh: Boolean) {
            this@FosAdapter.setData(position, currentData, isRefresh)
        }

        override fun onHolderDataFakeDelete(position: Int) {
            remove(position)
        }
    }

    override fun onBindViewHolder(holder: FosHolder, position: Int) {
        holder.setLifecycleState(Lifecycle.State.CREATED)
        // The footer row has no entry in _list, so it skips bindValue but still gets
        // onRenderHolder.
        if (!(hasFooter && position == _list.size)) {
            holder.bindValue(position, _list[position])
        }
        holder.onRenderHolder()
    }

    override fun onViewAttachedToWindow(holder: FosHolder) {
        super.onViewAttachedToWindow(holder)
        holder.setLifecycleState(Lifecycle.State.CREATED)
    }

    override fun onViewDetachedFromWindow(holder: FosHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.setLifecycleState(Lifecycle.State.DESTROYED)
    }

    override fun onViewRecycled(holder: FosHolder) {
        super.onViewRecycled(holder)
        holder.setLifecycleState(Lifecycle.State.DESTROYED)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {

        (recyclerView.layoutManager as? GridLayoutManager)?.apply {
            // Only GridLayoutManager gets the lookup, so getSpanSize overrides have no effect on
            // other layout managers.
            this.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // getSpanSize 回傳的是每列可放幾個 item，換算成單一 item 佔用的 span 數
                    val spanSize = getSpanSize(getItemViewType(position), spanCount)
                    // The result is integer division: with spanCount 6 and an override returning
                    // 3, each item takes 2 spans; returning 4 with spanCount 6 gives 1. The
                    // override must return a value from 1 to spanCount.
                    return spanCount / spanSize
                }
            }
        }

        super.onAttachedToRecyclerView(recyclerView)
        setLifecycleState(Lifecycle.State.CREATED)
        val layoutManager = recyclerView.layoutManager
        // GridLayoutManager extends LinearLayoutManager, so grids also get the load-more listener,
        // with the orientation flag taken from the manager.
        if (layoutManager is LinearLayoutManager) {
            // Any earlier listener is removed first so reattaching does not stack duplicate
            // listeners on the same RecyclerView.
            loadingMoreScrollListener?.runCatching {
                recyclerView.removeOnScrollListener(this)
            }
            loadingMoreScrollListener =
                object : FosRecyclerLoadMoreScrollListener(layoutManager.orientation == RecyclerView.HORIZONTAL) {}
            recyclerView.addOnScrollListener(loadingMoreScrollListener!!)

        }
        recyclerviewRef?.clear()
        recyclerviewRef = WeakReference(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        setLifecycleState(Lifecycle.State.DESTROYED)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            loadingMoreScrollListener?.runCatching {
                recyclerView.removeOnScrollListener(this)
            }
        }
        recyclerviewRef?.clear()
        recyclerviewRef = null
    }

    abstract fun getHolderClass(viewType: Int): Class<out FosHolder>

    override fun getFooterHolderClass(viewType: Int): Class<out FosHolder> {
        throw IllegalArgumentException("need to override.")
    }

    /**
     * swapAdapter with this same adapter and true recycles every existing view and rebinds from
     * the new _list, passing through onDetachedFromRecyclerView and onAttachedToRecyclerView
     * again.
     */
    open fun <DATA> refresh(list: List<DATA>?) {
        val recyclerView = recyclerviewRef?.get() ?: return
        // The list and swapAdapter must be touched on the main thread; calls from other threads
        // post the whole refresh through this adapter's lifecycle scope.
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            // The list is copied before posting so later changes by the caller cannot alter what
            // is applied on the main thread.
            val snapshot = list?.toList()
            launch(Dispatchers.Main) { refresh(snapshot) }
            return
        }
        _list.clear()
        list?.let {
            // The unchecked cast lets null elements into _list; refreshNull is the variant that
            // replaces them.
            _list.addAll(it as Collection<Any>)
        }
        recyclerView.swapAdapter(this, true)
    }

    /** 可以塞null值，null 會以新的 Any() 代替 */
    open fun <DATA> refreshNull(list: List<DATA>?) {
        val recyclerView = recyclerviewRef?.get() ?: return
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            val snapshot = list?.toList()
            launch(Dispatchers.Main) { refreshNull(snapshot) }
            return
        }
        _list.clear()
        list?.let {
            for (node in it) {
                // For example [a, null] becomes [a, Any()], so each row has a distinct non-null
                // item.
                _list.add(node ?: Any())
            }
        }
        recyclerView.swapAdapter(this, true)
    }

    /**
     * Unlike refresh, this neither checks the thread nor needs an attached RecyclerView. With 10
     * items and 5 new ones, it notifies an insert of 5 starting at position 10.
     */
    fun <DATA> loadMore(list: List<DATA>?) {
        if (list != null) {
            val originSize = _list.size
            _list.addAll(list as Collection<Any>)
            notifyItemRangeInserted(originSize, list.size)
        }
    }

    fun <DATA> refreshOrLoadMore(list: List<DATA>?) {
        // Null or empty input is ignored, so it never clears existing data.
        if (list == null || list.isEmpty()) {
            return
        }
        if (_list.isEmpty()) {
            refresh(list)
        } else {
            loadMore(list)
        }
    }

    fun setData(position: Int, currentData: Any, isRefresh: Boolean = true) {
        _list[position] = currentData
        if (isRefresh) {
            notifyItemChanged(position)
        }
    }

    fun getData(position: Int): Any {
        return _list[position]
    }

    /**
     * Goes through refresh, so nothing is cleared while no RecyclerView is attached.
     */
    fun clear() {
        refresh(ArrayList<Any>())
    }

    fun add(data: Any?, position: Int = -1) {
        if (data == null) {
            return
        }
        // Any negative position appends; otherwise the position must be within 0 to the current
        // size.
        if (position < 0) {
            _list.add(data)
            // The list getter copies _list after the add, so this is the new last index: 4 items
            // before the add gives position 4.
            notifyItemInserted(list.size - 1)
        } else {
            _list.add(position, data)
            notifyItemInserted(position)
        }
    }

    fun <DATA> addAll(list: List<DATA>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        _list.addAll(list as Collection<Any>)
        // The start is computed after the append: a size of 15 after adding 5 gives a start of 10.
        notifyItemRangeInserted(_list.size - list.size, list.size)
    }

    fun removeData(data: Any) {
        if (_list.isEmpty()) {
            return
        }
        // Removes only the first element equal to data by equals; no match leaves the list
        // unchanged and sends no notification.
        val indexOf = _list.indexOf(data).takeIf { it >= 0 } ?: return

        _list.removeAt(indexOf)
        notifyItemRemoved(indexOf)
    }

    /**
     * Still used by the operator when a holder reports onHolderDataFakeDelete; the position must
     * be a valid data index.
     */
    @Deprecated("cant use")
    fun remove(position: Int) {
        if (_list.isEmpty()) {
            return
        }
        _list.removeAt(position)
        notifyItemRemoved(position)
    }

}
