/*
 * Returns the camera store from the shared service factory's store each time it is invoked.
 */
package com.daltavia.metaverse.video.activity.media

import com.daltavia.service.FosServiceFactory
import com.daltavia.service.store.CameraStore

private object CameraStoreProvider : () -> CameraStore {

    override fun invoke(): CameraStore = FosServiceFactory.instance.store.camera
}
