/*
 * Carries one day of weather data. Gson maps it from JSON by the SerializedName keys, and it moves
 * between Android components as a Parcelable. writeToParcel writes every field in constructor
 * order. The nested Creator, exposed as the static CREATOR field, reads the fields back in that
 * same order to rebuild the object. The last three fields have defaults, so JSON or constructor
 * calls may omit them.
 */
package com.daltavia.voice.window.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 一条天气信息。
 *
 */
data class WeatherItem(
    @SerializedName("date") var date: String, // 日期
    @SerializedName("tempLow") var tempLow: String, // 最低气温0°
    @SerializedName("airQuality") var airQuality: String, // 凉爽或优
    @SerializedName("weather") var weather: String, // 天气状况 晴；多云转阴
    @SerializedName("tempRange") var tempRange: String, // 温度范围 28 - 23
    @SerializedName("tempHigh") var tempHigh: String, // 最高气温42°

    @SerializedName("dateLong") var dateLong: Long, // 日期Long
    @SerializedName("lastUpdateTime") var lastUpdateTime: String, // 最新更新时间
    @SerializedName("wind") var wind: String, // 风
    @SerializedName("img") var img: String, // 图片
    @SerializedName("week") var week: String, // 星期一
    @SerializedName("date_for_voice") var date_for_voice: String,

    @SerializedName("weatherItemType") var weatherItemType: Int = 1,
    @SerializedName("askContent") var askContent: String = "",
    @SerializedName("answerContent") var answerContent: String = ""

    ) : Parcelable {

    /**
     * The write order must match createFromParcel's read order exactly. If a field is added or
     * moved without changing both methods, values shift into the wrong properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(date)
        out.writeString(tempLow)
        out.writeString(airQuality)
        out.writeString(weather)
        out.writeString(tempRange)
        out.writeString(tempHigh)
        out.writeLong(dateLong)
        out.writeString(lastUpdateTime)
        out.writeString(wind)
        out.writeString(img)
        out.writeString(week)
        out.writeString(date_for_voice)
        out.writeInt(weatherItemType)
        out.writeString(askContent)
        out.writeString(answerContent)
    }

    /**
     * Zero signals that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WeatherItem> {
        /**
         * Each string read is forced non-null with !!. If a null was written for any string field,
         * this throws a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): WeatherItem {
            return WeatherItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Supplies an array of nulls of the requested size for reading Parcelable arrays.
         */
        override fun newArray(size: Int): Array<WeatherItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a public static field, which Android looks up by that exact name
         * when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WeatherItem> = Creator()
    }
}
