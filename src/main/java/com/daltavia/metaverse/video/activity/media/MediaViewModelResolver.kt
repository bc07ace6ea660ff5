/*
 * Function object that yields a MediaViewModel: each invoke asks the Koin container reached
 * through the given ComponentCallbacks, passing the stored qualifier and parameters.
 */
package com.daltavia.metaverse.video.activity.media

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MediaViewModelResolver(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> MediaViewModel {
    override fun invoke(): MediaViewModel {
        return callbacks.getKoin().get(MediaViewModel::class, qualifier, parameters)
    }
}
