/*
 * Resolves a VideoPageViewModel through Koin each time it is invoked, so it can be passed wherever
 * a Function0 factory is expected. The model is looked up in the owner's ViewModelStore from
 * Koin's root scope, using the given qualifier and parameters, with empty creation extras.
 */
package com.daltavia.future.home.fragment.media_page.page

import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class VideoPageViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<VideoPageViewModel>  {
    /**
     * The opt-in is required because scopeRegistry is internal Koin API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): VideoPageViewModel {
        return resolveViewModel(VideoPageViewModel::class, owner.viewModelStore, extras = CreationExtras.Empty,
            qualifier = qualifier, scope = GlobalContext.get().scopeRegistry.rootScope, parameters = parameters)
    }
}
