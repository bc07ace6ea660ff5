/*
 * Feeds RecmmendData items to a banner view. BannerAdapter takes the list through the constructor,
 * onCreateHolder inflates fos_future_mall_item_banner, and onBindView fills the image, goods name,
 * guarantee text and price. Taps on the image report the position to one optional listener.
 */
package com.daltavia.future.pointsmall.fragment.home

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.daltavia.future.pointmall.R
import com.daltavia.future.resource.extends_.changTvSizePoint
import com.daltavia.module.api.result.mall.RecmmendData
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

/**
 *  首页轮播图
 */
class MyBannerAdapter(mData: MutableList<RecmmendData>) :
    BannerAdapter<RecmmendData, MyBannerAdapter.BannerViewHolder>(mData) {


    interface IKotlinItemClickListener {
        fun onItemClickListener(position: Int)

    }

    /**
     * Null until set, and image taps are ignored while it is null.
     */
    private var itemClickListener: MyBannerAdapter.IKotlinItemClickListener? = null

    fun setOnKotlinItemClickListener(itemClickListener: MyBannerAdapter.IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // BannerUtils.getView inflates the banner layout for this parent. BannerViewHolder then
        // looks up its four views once, so binds reuse them.
        val view = BannerUtils.getView(parent, R.layout.fos_future_mall_item_banner)
        return BannerViewHolder(view)
    }


    /**
     * holder is dereferenced with !!, so a null holder throws. The position passed in by the
     * banner library is what the listener receives.
     */
    override fun onBindView(
        holder: BannerViewHolder?,
        data: RecmmendData?,
        position: Int,
        size: Int,
    ) {
        // Glide's RoundedCorners radius is in pixels, so 25 is 25 px and looks smaller on denser
        // screens.
        val cornerRadius = 25
        val options =
            RequestOptions.bitmapTransform(RoundedCorners(cornerRadius))
        // Loading into the holder's ImageView replaces any request still pending on that view, so
        // a reused holder doesn't show the previous item's picture.
        Glide.with(holder!!.itemView)
            .load(data?.PictureCarouselUrl)
            .apply(options)
            .into(holder.imageView)
        holder.tvModel.text = data?.SkuGoodsName
        holder.tvReason.text = data?.Guarantee
        holder.imageView.setOnClickListener {
            itemClickListener?.onItemClickListener(position)
        }
        // The price's toString() text goes through the changTvSizePoint extension before it is
        // shown.
        holder.tvMoney.setText(((data?.Price).toString()).changTvSizePoint())
    }

    /**
     * Inner holder that keeps references to the four banner views found by id.
     */
    inner class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view.findViewById(R.id.banner_new_arrival)
        var tvReason: TextView = view.findViewById(R.id.tv_reason)
        var tvModel: TextView = view.findViewById(R.id.tv_model)
        var tvMoney: TextView = view.findViewById(R.id.tv_money)


    }


}
