/*
 * Binds each WeatherItem into a weather row layout. The row shows the week and weather text, the
 * temperature range, and an icon that Glide loads from the item's img value. Each item is logged
 * before its views are filled.
 */
package com.daltavia.voice.window.adapter

import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltavia.voice.window.R
import com.daltavia.voice.window.bean.WeatherItem

/**
 * Fos Voice Weather Adapter
 *
 */
class WeatherAdapter(courseList: MutableList<WeatherItem>) : BaseQuickAdapter<WeatherItem, BaseViewHolder>(
    R.layout.fos_voice_window_weather_item_layout, courseList) {
    override fun convert(holder: BaseViewHolder, item: WeatherItem) {
        Log.d("convert", item.toString())
        holder.run {
            setText(R.id.tv_week_content, item.week)
            setText(R.id.tv_weather_detail, item.weather)

            val ivWeatherIcon = getView<ImageView>(R.id.iv_weather_icon)
            // Inside holder.run, context resolves to the adapter's context, because BaseViewHolder
            // has no such property. Glide uses it to load img into the icon view.
            Glide.with(context).load(item.img).into(ivWeatherIcon)

            setText(R.id.tv_weather_tempRange, item.tempRange)
        }
    }
}
