/*
 * Builds argument-free navigation actions to the brief introduction and nickname edit screens. The
 * private constructor leaves the companion functions as the only entry points.
 */
package com.daltavia.future.me.fragment.edit

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.daltavia.future.me.R

class FutureMeEditFragmentDirections private constructor() {
    companion object {
        fun navFutureMeUpdateBriefIntroductionFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.nav_futureMeUpdateBriefIntroductionFragment)
        }

        fun navFutureMeNikeNameFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.nav_futureMeNikeNameFragment)
        }
    }
}
