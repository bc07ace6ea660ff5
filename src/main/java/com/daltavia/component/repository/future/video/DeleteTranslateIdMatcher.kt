/*
 * Predicate that is true only for a FutureVideoData whose id equals the id of modifyData.
 */
package com.daltavia.component.repository.future.video

import com.daltavia.module.api.data.video.FutureVideoData

internal class DeleteTranslateIdMatcher(private val modifyData: FutureVideoData) : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean {
        return it is FutureVideoData && it.id == modifyData.id
    }
}
