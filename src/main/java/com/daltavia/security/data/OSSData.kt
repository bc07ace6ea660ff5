/*
 * Five storage settings returned by FosSecurity.getOSSData for the chosen region.
 */
package com.daltavia.security.data

data class OSSData(
    val keyId: String,
    val keySecret: String,
    val webPoint: String,
    val endPoint: String,
    val bucket: String,
)
