/*
 * View model for the video home screen; every incoming event is ignored.
 */
package com.daltavia.metaverse.video.activity.home

import com.daltavia.component.FosViewModel

class HomeVideoViewModel : FosViewModel<HomeVideoEvent, HomeVideoState>() {
    override suspend fun onHandleEvent(event: HomeVideoEvent) {

    }
}
