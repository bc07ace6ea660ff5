/*
 * Abstract settings an application supplies: crash-log and Koin debug flags, following the system
 * language, the supported languages, and the activity lifecycle callbacks.
 */
package com.daltavia.kit.component.base

import com.daltavia.kit.component.base.callback.FosActivityLifecycleCallbacks
import com.daltavia.kit.component.module.language.IFosLanguage

abstract class FosApplicationConfig {
  abstract val isEnableCrashLog: Boolean
  abstract val isKoinDebuggable: Boolean
  abstract val isFollowSystemLanguage: Boolean
  abstract val supportLanguage: MutableList<IFosLanguage>
  abstract val activityLifecycleCallbacks: FosActivityLifecycleCallbacks
}
