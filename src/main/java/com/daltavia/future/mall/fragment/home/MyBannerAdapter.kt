/*
 * Binds recommended products to banner pages, each showing a product picture with rounded corners
 * plus the product name, guarantee text and price. The list given to the constructor goes to the
 * BannerAdapter base. The banner then calls onCreateHolder to inflate each page from the item
 * layout and onBindView to fill that page from its RecmmendData.
 */
package com.daltavia.future.mall.fragment.home

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.daltavia.future.mall.R
import com.daltavia.future.resource.extends_.changTvSize
import com.daltavia.module.api.result.mall.RecmmendData
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class MyBannerAdapter(remindData: List<RecmmendData>) :
    BannerAdapter<RecmmendData, MyBannerAdapter.BannerViewHolder>(remindData) {
    /**
     * Each view is looked up by id once, when the holder is made, so binding only sets values.
     */
    inner class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view.findViewById(R.id.banner_new_arrival)
        var tvReason: TextView = view.findViewById(R.id.tv_reason)
        var tvModel: TextView = view.findViewById(R.id.tv_model)
        var tvMoney: TextView = view.findViewById(R.id.tv_money)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = BannerUtils.getView(parent, R.layout.fos_future_mall_item_banner)
        return BannerViewHolder(view)
    }

    override fun onBindView(holder: BannerViewHolder?, data: RecmmendData?, position: Int, size: Int) {
        // The same rounded-corner transform is applied to every picture before Glide puts it in
        // the image view.
        var options: RequestOptions = RequestOptions.bitmapTransform(RoundedCorners(25))
        // holder!! throws if the banner passes a null holder, while data may be null: the text
        // fields then get null.
        Glide.with(holder!!.itemView)
            .load(data?.PictureCarouselUrl)
            .apply(options)
            .into(holder.imageView)
        holder.tvModel.text = data?.SkuGoodsName
        holder.tvReason.text = data?.Guarantee
        // When data or Price is null, toString gives the text "null", and changTvSize is applied
        // to that.
        holder.tvMoney.text = data?.Price.toString().changTvSize()
    }
}
