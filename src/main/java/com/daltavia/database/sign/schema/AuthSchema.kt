/*
 * Models one account profile three ways: as a Room row, as a Gson JSON target and as a Parcelable,
 * and it can also turn accounts into cursor rows. Gson fills properties using the JSON keys in
 * SerializedName. Room stores them in the AuthSchema table keyed by id. writeToParcel and CREATOR
 * copy an instance across a Parcel. createCursor turns any number of instances into MatrixCursor
 * rows built on ProfileData.columns.
 */
package com.daltavia.database.sign.schema

import android.database.MatrixCursor
import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.daltavia.signsdk.api.data.ProfileData
import com.google.gson.annotations.SerializedName

/**
 * isLogin is the only var, so it is the one property that can change after construction. Room also
 * stores it as a column.
 */
@Entity(tableName = "AuthSchema")
data class AuthSchema(

    @PrimaryKey
    @SerializedName("id") val id: String = "",
    @SerializedName("device") val device: String? = null,
    @SerializedName("platform") val platform: String? = null,
    @SerializedName("user_name") val name: String? = null,
    @SerializedName("user_phone") val phone: String = "",
    @SerializedName("nickname") val nickName: String? = null,
    @SerializedName("headimg") val img: String? = null,
    @SerializedName("token") val token: String = "",

    @SerializedName("wallet_address") val walletAddress: String = "",
    @SerializedName("app_pwd") val pwd: String = "",
    @SerializedName("pay_pwd") val payPwd: String = "",
    @SerializedName("meta_id") val metaId: String = "",
    @SerializedName("country") val country: String = "",
    @SerializedName("city") val city: String = "",
    @SerializedName("province") val province: String = "",
    @SerializedName("address") val address: String = "",

    @SerializedName("need_improve_info") val needImproveInfo: Boolean = false,
    @SerializedName("universe_name") val universeName: String = "",
    @SerializedName("meta_birthday_ts") val metaBirthday: String = "",
    @SerializedName("createtime_ts") val createTime: String = "",
    @SerializedName("uptime_ts") val updateTime: String = "",
    @SerializedName("grade") val grade: Int = 0,
    @SerializedName("ip_address") val ip_address: String = "",
    @SerializedName("profile") val profile: String = "",

    @SerializedName("likes_num") val likes_num: Int = 0,
    @SerializedName("friends_num") val friends_num: Int = 0,
    @SerializedName("followers_num") val followers_num: Int = 0,
    @SerializedName("fans_num") val fans_num: Int = 0,
    @SerializedName("has_follow") val has_follow: Boolean = false,
    @SerializedName("sex") val sex: Int = 0,
    @SerializedName("isLogin") var isLogin: Boolean = false,

    ) : Parcelable {
    // Returns 0 because only strings and ints are written, with no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // A Parcel holds values by position only, so this write order must match the read order in
    // createFromParcel. Adding, removing or moving a property in one place without the other
    // shifts every later value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(device)
        parcel.writeString(platform)
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(nickName)
        parcel.writeString(img)
        parcel.writeString(token)
        parcel.writeString(walletAddress)
        parcel.writeString(pwd)
        parcel.writeString(payPwd)
        parcel.writeString(metaId)
        parcel.writeString(country)
        parcel.writeString(city)
        parcel.writeString(province)
        parcel.writeString(address)
        // Booleans are written as 1 or 0, and createFromParcel reads any nonzero int back as true.
        parcel.writeInt(if (needImproveInfo) 1 else 0)
        parcel.writeString(universeName)
        parcel.writeString(metaBirthday)
        parcel.writeString(createTime)
        parcel.writeString(updateTime)
        parcel.writeInt(grade)
        parcel.writeString(ip_address)
        parcel.writeString(profile)
        parcel.writeInt(likes_num)
        parcel.writeInt(friends_num)
        parcel.writeInt(followers_num)
        parcel.writeInt(fans_num)
        parcel.writeInt(if (has_follow) 1 else 0)
        parcel.writeInt(sex)
        parcel.writeInt(if(isLogin) 1 else 0)
    }

    // TABLE repeats the entity's tableName, so the two strings must be changed together.
    companion object {
        const val TABLE = "AuthSchema"
        /**
         * JvmField exposes CREATOR as a static Java field, which is where the Android Parcelable
         * machinery looks it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AuthSchema> = object : Parcelable.Creator<AuthSchema> {
            override fun createFromParcel(parcel: Parcel): AuthSchema {
                // Only device, platform, name, nickName and img are read as nullable. Every other
                // string read uses !!, so a null in any of those slots throws
                // NullPointerException. The writer never puts a null there, because those
                // properties are non-null Strings.
                return AuthSchema(
                    id = parcel.readString()!!,
                    device = parcel.readString(),
                    platform = parcel.readString(),
                    name = parcel.readString(),
                    phone = parcel.readString()!!,
                    nickName = parcel.readString(),
                    img = parcel.readString(),
                    token = parcel.readString()!!,
                    walletAddress = parcel.readString()!!,
                    pwd = parcel.readString()!!,
                    payPwd = parcel.readString()!!,
                    metaId = parcel.readString()!!,
                    country = parcel.readString()!!,
                    city = parcel.readString()!!,
                    province = parcel.readString()!!,
                    address = parcel.readString()!!,
                    needImproveInfo = parcel.readInt() != 0,
                    universeName = parcel.readString()!!,
                    metaBirthday = parcel.readString()!!,
                    createTime = parcel.readString()!!,
                    updateTime = parcel.readString()!!,
                    grade = parcel.readInt(),
                    ip_address = parcel.readString()!!,
                    profile = parcel.readString()!!,

                    likes_num = parcel.readInt(),
                    friends_num = parcel.readInt(),
                    followers_num = parcel.readInt(),
                    fans_num = parcel.readInt(),
                    has_follow = parcel.readInt() != 0,
                    sex = parcel.readInt(),
                    isLogin = parcel.readInt() != 0
                )
            }

            // Returns an array of the given size filled with nulls, as Parcelable.Creator
            // requires.
            override fun newArray(size: Int): Array<AuthSchema?> = arrayOfNulls(size)
        }

        /**
         * Adds one row per argument, in argument order. With no arguments it returns a cursor that
         * has the ProfileData columns but no rows.
         */
        fun createCursor(vararg value: AuthSchema): MatrixCursor {
            val cursor = MatrixCursor(ProfileData.columns)
            for (key in value) {
                // Each row holds 30 values: every property except isLogin. MatrixCursor.addRow
                // throws IllegalArgumentException when this count differs from the number of
                // columns. Values are matched to ProfileData.columns by position, so the two lists
                // must stay in the same order.
                cursor.addRow(arrayListOf(key.id, key.device, key.platform, key.name, key.phone, key.nickName, key.img, key.token, key.walletAddress,
                    key.pwd, key.payPwd, key.metaId, key.country, key.city, key.province, key.address,
                    key.needImproveInfo, key.universeName, key.metaBirthday, key.createTime, key.updateTime, key.grade, key.ip_address, key.profile,
                    key.likes_num, key.friends_num, key.followers_num, key.fans_num, key.has_follow, key.sex))
            }
            // The cursor is built fresh on each call and handed to the caller, who is responsible
            // for closing it.
            return cursor
        }
    }
}
