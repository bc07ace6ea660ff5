/*
 * Provides an argument-free navigation direction for the action to the search-video destination.
 */
package com.daltavia.future.home.fragment.recommend

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.daltavia.future.home.R

class RecommendVideoFragmentDirections private constructor() {
  companion object {
    fun navSearchVideoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.nav_searchVideoFragment)
  }
}
