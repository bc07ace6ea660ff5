/*
 * Declares the states the collection view model dispatches: a non-empty upload result string, and
 * the create-collection result data.
 */
package com.daltavia.metaverse.video.activity.upload

import com.daltavia.kit.component.base.flow.UiState
import com.daltavia.module.api.data.video.CreateCollectionData

interface CollectionCreateUiState : UiState {

    data class GetUploadImg(
        val data: String
    ): CollectionCreateUiState

    data class GetCreateCollection(
        val data: CreateCollectionData?
    ): CollectionCreateUiState

}
