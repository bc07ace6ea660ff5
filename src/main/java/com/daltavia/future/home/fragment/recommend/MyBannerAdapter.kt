/*
 * Feeds FutureVideoData items to the Banner library's carousel, starting from an empty list that
 * is filled through the BannerAdapter base. onCreateHolder inflates one item binding per holder.
 * onBindView then fills it with the cover, title and publisher name, a type badge chosen by
 * data.type, and an avatar that falls back to a default image.
 */
package com.daltavia.future.home.fragment.recommend

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.component.glide.load
import com.daltavia.future.home.databinding.FosFutureRecommendItemBannerBinding
import com.daltavia.future.resource.R
import com.daltavia.module.api.data.video.FutureVideoData
import com.youth.banner.adapter.BannerAdapter

class MyBannerAdapter : BannerAdapter<FutureVideoData, MyBannerAdapter.Holder>(ArrayList()) {

    inner class Holder(val bind: FosFutureRecommendItemBannerBinding) :
        RecyclerView.ViewHolder(bind.root)

    // 创建 ViewHolder
    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int,
    ): Holder {
        /**
         * Passing false for attachToParent lets the RecyclerView add the view itself; attaching it
         * here would add it twice.
         */
        val inflate =
            FosFutureRecommendItemBannerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return Holder(inflate)
    }

    // 数绑定数据
    override fun onBindView(
        holder: Holder,
        data: FutureVideoData,
        position: Int,
        size: Int,
    ) {
        // Stores the bound position in the root view's tag, overwriting it each time a recycled
        // holder is rebound.
        holder.bind.root.tag = position
        holder.bind.ivBanner.load(data.videoCoverImg, 10)
        holder.bind.tvTitle.text = data.title
        holder.bind.publishUserName.text = data.nickname

        // Type 2 shows the film badge and type 10 the short-video badge. Any other value hides the
        // badge with GONE, so a recycled holder does not keep an earlier item's icon.
        when (data.type) {
            2 -> {
                // 电影
                holder.bind.ivVideoType.visibility = View.VISIBLE
                holder.bind.ivVideoType.load(R.drawable.fos_future_svg_film)
            }
            10 -> {
                // 短视频
                holder.bind.ivVideoType.visibility = View.VISIBLE
                holder.bind.ivVideoType.load(R.drawable.fos_future_svg_video)
            }
            else -> {
                holder.bind.ivVideoType.visibility = View.GONE
            }
        }

        // isEmpty is true for both null and "", so either case falls back to default_user.
        if (TextUtils.isEmpty(data.userHeadimg)) {
            holder.bind.publishUserPhoto.load(R.drawable.default_user)
        } else {
            holder.bind.publishUserPhoto.load(data.userHeadimg)
        }
    }
}
