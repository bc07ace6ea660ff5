/*
 * Navigation directions for the settings screen, with one argument-free action to the language
 * screen.
 */
package com.daltavia.future.me.fragment.setting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.daltavia.future.me.R

class SettingFragmentDirections private constructor() {
  companion object {
    fun navLanguageFragment(): NavDirections = ActionOnlyNavDirections(R.id.nav_languageFragment)
  }
}
