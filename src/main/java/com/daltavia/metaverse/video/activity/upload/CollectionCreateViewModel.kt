/*
 * Routes each of the two collection events to its repository call and turns a successful response
 * into a UI state. Upload results are dispatched only when non-empty and create results only when
 * non-null; any other event is ignored.
 */
package com.daltavia.metaverse.video.activity.upload

import com.daltavia.component.FosViewModel
import com.daltavia.metaverse.video.repository.CollectionCreateRepository
import org.koin.java.KoinJavaComponent

class CollectionCreateViewModel : FosViewModel<CollectionCreateEvent, CollectionCreateUiState>() {
    private val createRepository: CollectionCreateRepository by KoinJavaComponent.inject(
        CollectionCreateRepository::class.java
    )
    var imgPath: String = ""

    override suspend fun onHandleEvent(event: CollectionCreateEvent) {
        if (event is CollectionCreateEvent.GetUploadImg) {
            callApiGetUploadImg(event)
        } else if (event is CollectionCreateEvent.GetCreateCollection) {
            callApiGetCreateCollection(event)
        }
    }

    private suspend fun callApiGetUploadImg(event: CollectionCreateEvent.GetUploadImg) {
        createRepository.getUploadImg(
              event.imgFile,
                event.imgType,

            ).callApi {
            val data = it.body.data
            // An empty or null upload string dispatches nothing, so observers get no GetUploadImg
            // state for that call.
            if (data != null && data.isNotEmpty()){
                dispatchState(CollectionCreateUiState.GetUploadImg(data))
            }

        }
    }

    private suspend fun callApiGetCreateCollection(event: CollectionCreateEvent.GetCreateCollection) {
        // Sends the title and image path carried by the event, not this view model's imgPath
        // field.
        createRepository.getCreateCollection(
              event.title,
                event.imgPath,
            ).callApi {
             // Null data is dropped here even though the GetCreateCollection state accepts null.
             if (it.body.data != null){
                 dispatchState(CollectionCreateUiState.GetCreateCollection(it.body.data))
            }
        }
    }
    companion object {
        private const val TAG = "CollectionCreateViewMod"
    }
}
