/*
 * Lists a weather answer as one header row followed by forecast rows. The constructor maps each
 * WeatherType code to a layout. convert fills the header with question, answer and air quality
 * text, and fills each forecast row with weekday, weather text, temperature range and an icon
 * loaded by Glide.
 */
package com.daltavia.voice.window.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltavia.voice.window.R;
import com.daltavia.voice.window.bean.WeatherMultiEntity;
import com.daltavia.voice.window.util.WeatherType;

import java.util.List;

public class WeatherMultiItemAdapter extends BaseMultiItemQuickAdapter<WeatherMultiEntity, BaseViewHolder> {
    public WeatherMultiItemAdapter(List<WeatherMultiEntity> data) {
        super(data);
        addItemType(WeatherType.WEATHER_HEADER, R.layout.fos_voice_window_weather_item_header);
        addItemType(WeatherType.WEATHER_ITEM, R.layout.fos_voice_window_weather_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeatherMultiEntity contentBean) {
        // There is no default branch, so any other type code binds nothing.
        switch (contentBean.getType()) {
            case WeatherType.WEATHER_HEADER:
                helper.setText(R.id.question_title_text, contentBean.getItem().getAskContent());
                helper.setText(R.id.answer_title_text,contentBean.getItem().getAnswerContent());
                // The air quality value is placed into a formatted string resource rather than
                // shown as it is.
                helper.setText(R.id.airQuality_content, getContext().getString(R.string.fos_voice_window_air_quality, contentBean.getItem().getAirQuality()));
                break;
            case WeatherType.WEATHER_ITEM:
                helper.setText(R.id.tv_week_content, contentBean.getItem().getWeek());
                helper.setText(R.id.tv_weather_detail, contentBean.getItem().getWeather());
                ImageView imageView = helper.getView(R.id.iv_weather_icon);
                // Glide loads the image from getImg asynchronously into the recycled view,
                // replacing any earlier request on that view.
                Glide.with(getContext()).load(contentBean.getItem().getImg()).into(imageView);
                helper.setText(R.id.tv_weather_tempRange, contentBean.getItem().getTempRange());
                break;
        }
    }
}
