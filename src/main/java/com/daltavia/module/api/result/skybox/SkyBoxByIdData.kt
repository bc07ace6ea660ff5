/*
 * Holds one skybox record: id, content name, image URL and its DetailsList entries.
 */
package com.daltavia.module.api.result.skybox

data class SkyBoxByIdData(
    val Id: String,
    val ContentName: String,
    val DetailsList: List<DetailsList>,
    val ImgUrl: String
)
