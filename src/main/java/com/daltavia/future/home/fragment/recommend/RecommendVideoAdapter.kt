/*
 * Feeds a recycler list in which each MutableList entry becomes a banner row and each
 * FutureVideoData entry becomes a video card. The adapter maps each entry to a view type and then
 * to a holder class. After a holder is created, the adapter hands it the click callbacks, the
 * lifecycle owner and the shared fragmentState LiveData. Banner holders observe that LiveData, so
 * the adapter's startBanner and stopBanner switch rotation for every observing banner at once.
 */
package com.daltavia.future.home.fragment.recommend

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.daltavia.component.glide.load
import com.daltavia.component.glide.loadWithError
import com.daltavia.future.home.databinding.FosFutureHolderRecommendVideoBannerBinding
import com.daltavia.future.home.databinding.FosFutureRecommendItemBinding
import com.daltavia.future.resource.R
import com.daltavia.kit.component.recycler_view.FosAdapter
import com.daltavia.kit.component.recycler_view.FosHolder
import com.daltavia.module.api.data.video.FutureVideoData

class RecommendVideoAdapter : FosAdapter() {
    companion object {
        private val TYPE_BANNER = 1
        private val TYPE_ITEM = 2

        private const val TAG = "RecommendVideoAdapter"
    }

    lateinit var recommendVideoClick: ((video: FutureVideoData) -> Unit)
    lateinit var bannerClick: ((video: FutureVideoData) -> Unit)
    lateinit var lifecycleOwner: LifecycleOwner
    /**
     * Starts as false, and observeForever delivers the current value on registration, so a new
     * banner holder's first call is stopBanner.
     */
    private val fragmentState = MutableLiveData(false)

    /**
     * Any MutableList counts as a banner regardless of element type; a list of other objects
     * passes here and only fails when the banner holder reads data. Any other non-video entry
     * throws.
     */
    override fun getHolderType(position: Int, data: Any?): Int {
        return when (data) {
            is MutableList<*> -> {
                TYPE_BANNER
            }
            is FutureVideoData -> {
                TYPE_ITEM
            }
            else -> {
                throw IllegalArgumentException("Data not match $data")
            }
        }
    }

    override fun getHolderClass(viewType: Int): Class<out FosHolder> {
        return when (viewType) {
            TYPE_BANNER -> {
                RecommendVideoBannerHolder::class.java
            }
            TYPE_ITEM -> {
                RecommendVideoHolder::class.java
            }
            else -> {
                throw IllegalArgumentException("Data not match")
            }
        }
    }

    /**
     * Reads the lateinit callbacks and lifecycleOwner, so they must be assigned before the first
     * holder is set up or Kotlin throws UninitializedPropertyAccessException.
     */
    override fun setupHolderParameter(holder: FosHolder) {
        if (holder is RecommendVideoBannerHolder) {
            holder.lifecycleOwner = lifecycleOwner
            holder.bannerClick = bannerClick
            holder.fragmentState = fragmentState
        } else if (holder is RecommendVideoHolder) {
            holder.recommendVideoClick = recommendVideoClick
        }
    }

    class RecommendVideoHolder(val bind: FosFutureRecommendItemBinding) : FosHolder(bind) {
        // Reads the bound item on every access; fails if nothing is bound
        val data: FutureVideoData by object : Lazy<FutureVideoData> {
            // When nothing is bound, casting Any() fails, runCatching turns that into null, and !!
            // throws NullPointerException; a bound value of the wrong type ends the same way.
            override val value: FutureVideoData
                get() = runCatching {
                    (if (_data == null) Any() else _data) as FutureVideoData
                }.getOrNull()!!

            override fun isInitialized(): Boolean = _data != null
        }
        lateinit var recommendVideoClick: ((video: FutureVideoData) -> Unit)

        override fun onCreate() {
            // data is read when the click happens, so the callback gets whichever item the reused
            // holder shows at that moment.
            bind.root.setOnClickListener {
                recommendVideoClick(data)
            }
        }

        override fun onRenderHolder() {
            bind.iv.load(data.videoCoverImg)
            bind.publishUserPhoto.loadWithError(data.userHeadimg, R.drawable.default_user)
            bind.tvTitle.text = data.title
            bind.lookCount.text = data.numViews.toString()
            bind.publishUserName.text = data.nickname
            // Visibility is reset first because holders are reused and a previous item may have
            // hidden the icon.
            bind.ivVideoType.visibility = View.VISIBLE
            // Type 2 shows the film icon, type 10 the video icon, and any other type hides the
            // icon.
            when (data.type) {
                2 -> bind.ivVideoType.setImageResource(R.drawable.fos_future_svg_film)
                10 -> bind.ivVideoType.setImageResource(R.drawable.fos_future_svg_video)
                else -> {
                    bind.ivVideoType.visibility = View.GONE
                }
            }
        }

    }

    class RecommendVideoBannerHolder(val bind: FosFutureHolderRecommendVideoBannerBinding) :
        FosHolder(bind) {
        // Reads the bound banner list on every access; fails if nothing is bound
        @Suppress("UNCHECKED_CAST")
        val data: MutableList<FutureVideoData> by object : Lazy<MutableList<FutureVideoData>> {
            override val value: MutableList<FutureVideoData>
                get() = runCatching {
                    (if (_data == null) Any() else _data) as MutableList<FutureVideoData>
                }.getOrNull()!!

            override fun isInitialized(): Boolean = _data != null
        }
        private val bannerAdapter = MyBannerAdapter()
        lateinit var bannerClick: ((video: FutureVideoData) -> Unit)
        lateinit var lifecycleOwner: LifecycleOwner
        lateinit var fragmentState: LiveData<Boolean>

        private val fragmentStateObserver = Observer<Boolean> {
            if (it) {
                startBanner()
            } else {
                stopBanner()
            }
        }

        override fun onCreate() {
            // Removing before adding keeps a repeated onCreate from registering the observer
            // twice. If fragmentState is unassigned, both calls fail silently and the banner
            // ignores start and stop. The observer is not tied to a lifecycle and stays
            // registered.
            runCatching { fragmentState.removeObserver(fragmentStateObserver) }
            runCatching { fragmentState.observeForever(fragmentStateObserver) }
            // The position indexes the list bound at click time, not the one present when the
            // listener was set.
            bannerAdapter.setOnBannerListener { _, position ->
                bannerClick(data[position])
            }
            bind.ivBanner.setAdapter(bannerAdapter).addBannerLifecycleObserver(lifecycleOwner)
        }

        override fun onRenderHolder() {
            // Replaces the banner's content on every render, so a rebound holder shows the new
            // list.
            bannerAdapter.setDatas(data)
        }

        fun startBanner() {
            bind.ivBanner.start()
        }

        fun stopBanner() {
            bind.ivBanner.stop()
        }
    }

    fun startBanner() {
        // A LiveData value setter must run on the main thread; observers then call startBanner on
        // each registered banner holder.
        fragmentState.value = true
    }

    fun stopBanner() {
        fragmentState.value = false
    }

    /**
     * Banner rows get 1 span and every other type gets 2; spanCount is not used.
     */
    override fun getSpanSize(viewType: Int, spanCount: Int): Int {
        return when (viewType) {
            TYPE_BANNER -> 1
            else -> 2
        }
    }

}
