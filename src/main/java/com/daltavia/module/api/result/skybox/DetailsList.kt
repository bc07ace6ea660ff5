/*
 * Holds one detail entry: its own id, a skybox id and an image URL.
 */
package com.daltavia.module.api.result.skybox

data class DetailsList(
    val Id: String,
    val Skybox_Id: String,
    val Img_Url: String
)
