/*
 * Events the create-collection screen sends its view model: upload a picked image file, or create
 * a collection from a title and image path.
 */
package com.daltavia.metaverse.video.activity.upload

import com.daltavia.kit.component.base.flow.UiEvent
import java.io.File

sealed interface CollectionCreateEvent : UiEvent {
    data class GetUploadImg(val imgFile: File, val imgType: Int) : CollectionCreateEvent
    data class GetCreateCollection(val title: String, val imgPath: String) : CollectionCreateEvent
}
