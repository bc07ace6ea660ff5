/*
 * Rebuilds an AuthSchema from ContentValues, putting an empty string, false or 0 in place of any
 * missing key, and returns null for a null receiver.
 */
@file:JvmName("AuthSchemaKt")

package com.daltavia.database.sign.schema

import android.content.ContentValues

fun ContentValues?.toAuth() = this?.run {
    // Arguments are positional, so their order must follow the AuthSchema constructor; for values
    // holding only id = "7", the result has id "7", every other text field "", grade and the
    // counters 0, and both flags false.
    AuthSchema(
        getAsString("id").orEmpty(),
        getAsString("device").orEmpty(),
        getAsString("platform").orEmpty(),
        getAsString("user_name").orEmpty(),
        getAsString("user_phone").orEmpty(),
        getAsString("nickname").orEmpty(),
        getAsString("headimg").orEmpty(),
        getAsString("token").orEmpty(),
        getAsString("wallet_address").orEmpty(),
        getAsString("app_pwd").orEmpty(),
        getAsString("pay_pwd").orEmpty(),
        getAsString("meta_id").orEmpty(),
        getAsString("country").orEmpty(),
        getAsString("city").orEmpty(),
        getAsString("province").orEmpty(),
        getAsString("address").orEmpty(),
        getAsBoolean("need_improve_info") ?: false,
        getAsString("universe_name").orEmpty(),
        getAsString("meta_birthday_ts").orEmpty(),
        getAsString("createtime_ts").orEmpty(),
        getAsString("uptime_ts").orEmpty(),
        getAsInteger("grade") ?: 0,
        getAsString("ip_address").orEmpty(),
        getAsString("profile").orEmpty(),
        getAsInteger("likes_num") ?: 0,
        getAsInteger("friends_num") ?: 0,
        getAsInteger("followers_num") ?: 0,
        getAsInteger("fans_num") ?: 0,
        getAsBoolean("has_follow") ?: false,
        getAsInteger("sex") ?: 0,
    )
}
