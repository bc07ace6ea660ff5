/*
 * Converts a user profile between three forms: the Gson-mapped `ProfileData` class, Android
 * `ContentValues`, and a `Cursor` row. `toContentValues` writes all 30 properties under the column
 * names listed in `ProfileData.columns`. The two `toProfileData` extensions read the same names
 * back into the constructor by position. The key strings are repeated in each converter and in
 * `columns`, so renaming a column means changing all four places and the matching
 * `@SerializedName`.
 */
package com.daltavia.signsdk.api.data

import android.content.ContentValues
import android.database.Cursor

import com.daltavia.signsdk.extends_.findBoolean
import com.daltavia.signsdk.extends_.findInt
import com.daltavia.signsdk.extends_.findString
import com.google.gson.annotations.SerializedName

/**
 * Puts each of the 30 properties under its column key; `id` may be null, and the key is still
 * written with a null value.
 */
fun ProfileData.toContentValues(): ContentValues {
    val values = ContentValues()
    values.put("id", this.id)
    values.put("device", this.device)
    values.put("platform", this.platform)
    values.put("user_name", this.userName)
    values.put("user_phone", this.userPhone)
    values.put("nickname", this.nickname)
    values.put("headimg", this.headImg)
    values.put("token", this.token)
    values.put("wallet_address", this.walletAddress)
    values.put("app_pwd", this.appPwd)
    values.put("pay_pwd", this.payPwd)
    values.put("meta_id", this.metaId)
    values.put("country", this.country)
    values.put("city", this.city)
    values.put("province", this.province)
    values.put("address", this.address)
    // `ContentValues` has a `Boolean` overload, so the flag is stored as a boolean and not as
    // text.
    values.put("need_improve_info", this.needImproveInfo)
    values.put("universe_name", this.universeName)
    values.put("meta_birthday_ts", this.metaBirthdayTs)
    values.put("createtime_ts", this.createTimeTs)
    values.put("uptime_ts", this.uptimeTs)
    // `grade` and the counters below go in as integers, which `toProfileData` reads back with
    // `getAsInteger`.
    values.put("grade", this.grade)
    values.put("ip_address", this.ip_address)
    values.put("profile", this.profile)
    values.put("likes_num", this.likes_num)
    values.put("friends_num", this.friends_num)
    values.put("followers_num", this.followers_num)
    values.put("fans_num", this.fans_num)
    values.put("has_follow", this.has_follow)
    values.put("sex", this.sex)

    // The returned object is new on each call, so the caller may change it without touching this
    // profile.
    return values
}

/**
 * Returns null for a null receiver; otherwise builds a profile that never fails on a missing key.
 */
fun ContentValues?.toProfileData(): ProfileData? {
    // A null receiver returns null here, before any key is read.
    this ?: return null
    // Arguments are positional and must follow the constructor order. Adjacent strings swapped
    // here would still compile and silently put values in the wrong properties. `id` alone keeps a
    // null; every other missing string becomes "", booleans become false and numbers become 0. For
    // example, values holding only "id" yield a profile with that id, `userName` "", `grade` 0 and
    // `hasFollow` false.
    return ProfileData(
            this.getAsString("id"),
            this.getAsString("device") ?: "",
            this.getAsString("platform") ?: "",
            this.getAsString("user_name") ?: "",
            this.getAsString("user_phone") ?: "",
            this.getAsString("nickname") ?: "",
            this.getAsString("headimg") ?: "",
            this.getAsString("token") ?: "",
            this.getAsString("wallet_address") ?: "",
            this.getAsString("app_pwd") ?: "",
            this.getAsString("pay_pwd") ?: "",
            this.getAsString("meta_id") ?: "",
            this.getAsString("country") ?: "",
            this.getAsString("city") ?: "",
            this.getAsString("province") ?: "",
            this.getAsString("address") ?: "",
            this.getAsBoolean("need_improve_info") ?: false,
            this.getAsString("universe_name") ?: "",
            this.getAsString("meta_birthday_ts") ?: "",
            this.getAsString("createtime_ts") ?: "",
            this.getAsString("uptime_ts") ?: "",
            this.getAsInteger("grade") ?: 0,
            this.getAsString("ip_address") ?: "",
            this.getAsString("profile") ?: "",
            this.getAsInteger("likes_num") ?: 0,
            this.getAsInteger("friends_num") ?: 0,
            this.getAsInteger("followers_num") ?: 0,
            this.getAsInteger("fans_num") ?: 0,
            this.getAsBoolean("has_follow") ?: false,
            this.getAsInteger("sex") ?: 0
    )
}

/**
 * Reads the row the cursor is on now, so the caller must move the cursor to a row first. Each
 * column is looked up by name through `findString`, `findInt` and `findBoolean`, so the column
 * order in the query does not matter.
 */
fun Cursor.toProfileData(): ProfileData {
    // Same positional order as the constructor; a swapped pair of same-typed columns would not be
    // caught by the compiler.
    return ProfileData(
            this.findString("id"),
            this.findString("device"),
            this.findString("platform"),
            this.findString("user_name"),
            this.findString("user_phone"),
            this.findString("nickname"),
            this.findString("headimg"),
            this.findString("token"),
            this.findString("wallet_address"),
            this.findString("app_pwd"),
            this.findString("pay_pwd"),
            this.findString("meta_id"),
            this.findString("country"),
            this.findString("city"),
            this.findString("province"),
            this.findString("address"),
            this.findBoolean("need_improve_info"),
            this.findString("universe_name"),
            this.findString("meta_birthday_ts"),
            this.findString("createtime_ts"),
            this.findString("uptime_ts"),
            this.findInt("grade"),
            this.findString("ip_address"),
            this.findString("profile"),
            this.findInt("likes_num"),
            this.findInt("friends_num"),
            this.findInt("followers_num"),
            this.findInt("fans_num"),
            this.findBoolean("has_follow"),
            this.findInt("sex")
    )
}

/**
 * The signed-in user's profile as the sign server sends it; the JSON names are the column names
 * of the profile provider's rows ([columns], in constructor order).
 */
data class ProfileData(
    @SerializedName("id") val id: String?,
    @SerializedName("device") val device: String,
    @SerializedName("platform") val platform: String,
    @SerializedName("user_name") val userName: String,
    @SerializedName("user_phone") val userPhone: String,
    @SerializedName("nickname") val nickname: String,
    @SerializedName("headimg") val headImg: String,
    @SerializedName("token") var token: String,
    @SerializedName("wallet_address") val walletAddress: String,
    @SerializedName("app_pwd") val appPwd: String,
    @SerializedName("pay_pwd") val payPwd: String,
    @SerializedName("meta_id") val metaId: String,
    @SerializedName("country") val country: String,
    @SerializedName("city") val city: String,
    @SerializedName("province") val province: String,
    @SerializedName("address") val address: String,
    @SerializedName("need_improve_info") val needImproveInfo: Boolean,
    @SerializedName("universe_name") val universeName: String,
    @SerializedName("meta_birthday_ts") val metaBirthdayTs: String,
    @SerializedName("createtime_ts") val createTimeTs: String,
    @SerializedName("uptime_ts") val uptimeTs: String,
    @SerializedName("grade") val grade: Int,
    @SerializedName("ip_address") val ip_address: String,
    @SerializedName("profile") val profile: String,
    @SerializedName("likes_num") val likes_num: Int,
    @SerializedName("friends_num") val friends_num: Int,
    @SerializedName("followers_num") val followers_num: Int,
    @SerializedName("fans_num") val fans_num: Int,
    @SerializedName("has_follow") val has_follow: Boolean,
    @SerializedName("sex") val sex: Int,
) {
    // Holds the shared list of column names.
    companion object {
        /**
         * Thirty names in constructor order, matching the keys the three converters use; add or
         * remove a property here together with them.
         */
        val columns = arrayOf(
            "id", "device", "platform", "user_name", "user_phone",
            "nickname", "headimg", "token", "wallet_address", "app_pwd",
            "pay_pwd", "meta_id", "country", "city", "province",
            "address", "need_improve_info", "universe_name", "meta_birthday_ts", "createtime_ts",
            "uptime_ts", "grade", "ip_address", "profile", "likes_num",
            "friends_num", "followers_num", "fans_num", "has_follow", "sex",
        )
    }
}
