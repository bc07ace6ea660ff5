/*
 * Declares the Koin dependency wiring for the play feature as a FosModuleService implementation.
 * getKoinModule lists eight view models and five repositories, and the host obtains them from Koin
 * by type. The service reports single-process use, and its init hook does no work.
 */
package com.daltavia.future.play

import android.app.Application
import com.daltavia.component.FosModuleService
import com.daltavia.component.repository.future.play.FutureDetailsRepository
import com.daltavia.component.repository.future.play.FutureEvaluationRepository
import com.daltavia.component.repository.future.play.FutureSearchRepository
import com.daltavia.future.play.activity.PlayHomeViewModel
import com.daltavia.future.play.activity.details.DetailsViewModel
import com.daltavia.future.play.activity.evaluation.EvaluationViewModel
import com.daltavia.future.play.activity.search.SearchViewModel
import com.daltavia.future.play.fragment.app.RecommendAppViewModel
import com.daltavia.future.play.fragment.my_download.MyDownloadViewModel
import com.daltavia.future.play.fragment.recommend.RecommendViewModel
import com.daltavia.future.play.fragment.userapp.UserAppViewModel
import com.daltavia.future.play.repository.RecommendAppRepository
import com.daltavia.future.play.repository.RecommendRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

class FuturePlayService : FosModuleService {

    override fun isMultiProcess(): Boolean {
        return false
    }

    /**
     * Builds a new Module on each call. Every definition calls a no-argument constructor, so none
     * of them resolve other dependencies from Koin.
     */
    override fun getKoinModule(): Module {
        return module {
            // A viewModel definition hands out instances through the androidx ViewModel store, so
            // each owner keeps one instance across configuration changes.
            viewModel { PlayHomeViewModel() }
            viewModel { RecommendViewModel() }
            viewModel { UserAppViewModel() }
            viewModel { DetailsViewModel() }
            viewModel { EvaluationViewModel() }
            viewModel { SearchViewModel() }
            viewModel { RecommendAppViewModel() }
            viewModel { MyDownloadViewModel() }
            // A factory definition creates a fresh repository on every lookup, so no instance is
            // shared between the callers that request it.
            factory { RecommendRepository() }
            factory { FutureDetailsRepository() }
            factory { FutureEvaluationRepository() }
            factory { FutureSearchRepository() }
            factory { RecommendAppRepository() }
        }
    }

    /**
     * Empty, because all setup for this module happens through the Koin definitions above.
     */
    override fun init(application: Application) {
    }


}
