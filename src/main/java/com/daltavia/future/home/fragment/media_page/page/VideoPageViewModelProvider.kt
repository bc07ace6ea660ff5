package com.daltavia.future.home.fragment.media_page.page

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves VideoPageViewModel from the owner's ViewModelStore through Koin on invoke, with the
 * given qualifier and parameters.
 */
class VideoPageViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<VideoPageViewModel>  {
    override fun invoke(): VideoPageViewModel {
        return owner.getViewModel(qualifier, VideoPageViewModel::class, parameters)
    }
}
