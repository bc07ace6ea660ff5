/*
 * Base activity that applies full-screen mode, language and font-scale settings, a shared
 * permission helper and back-press routing. onCreate applies full screen before super.onCreate and
 * creates the permission helper with this activity as both host and listener. Permission results
 * then fan out to every entry in fosPermissionListener, which fragments add themselves to and
 * remove themselves from. The back callback is added in onResume and removed in onPause, so the
 * dispatcher reaches it only while the activity is resumed. Back presses go first to nested
 * navigation fragments implementing IFosFragmentBackPress and only then to the subclass's
 * handleBackPressed.
 */
package com.daltavia.kit.component.base

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.ContextThemeWrapper
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.R
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.daltavia.kit.component.base.interfaces.IFosFragmentBackPress
import com.daltavia.kit.component.module.language.FosLanguageModule
import com.daltavia.kit.component.permission.FosPermission
import com.daltavia.kit.component.permission.OnFosPermissionListener
import com.daltavia.kit.helper.extends_.setFullScreen

abstract class AbstractActivity : AppCompatActivity(), OnFosPermissionListener {

  private val fosPermission: FosPermission = FosPermission()
  abstract fun handleBackPressed()

  open fun hasNavigation(): Boolean = false

  /**
   * Subclasses that return true from hasNavigation must override this, because navigateUpTo and
   * nothing else here calls it whenever hasNavigation is true.
   */
  open fun getNavigation(): NavController =
    throw RuntimeException(("Override this method.传递 Activity 的 navigation control"))

  /**
   * With navigation enabled, up navigation pops the NavController back stack and ignores the
   * intent.
   */
  override fun navigateUpTo(upIntent: Intent): Boolean =
    if (hasNavigation()) getNavigation().navigateUp() else super.navigateUpTo(upIntent)

  open fun isFullScreen(): Boolean = false

  // 返回字体为 1.0f，被子类重写修改该值的时候会修改对应的页面的字体大小
  open fun getFontScale(): Float = 1.0f

  override fun onCreate(savedInstanceState: Bundle?) {
    setFullScreen(this,isFullScreen())
    super.onCreate(savedInstanceState)
    // Passing the activity as both host and listener routes results to the two listener overrides
    // below, which relay them to the registered fragments.
    fosPermission.create(this, this)
  }

  override fun onResume() {
    super.onResume()
    onBackPressedDispatcher.addCallback(this,onBackPressedCallback)
  }

  override fun onPause() {
    super.onPause()
    onBackPressedCallback.remove()
  }

  override fun attachBaseContext(newBase: Context?) {
    val isSupport = FosLanguageModule.getInstance().isSupportMultiLanguage
    // With multi-language support off, the base context is used unchanged, but getResources still
    // forces the font scale.
    if (!isSupport) return super.attachBaseContext(newBase)

    if (newBase == null) {
      return super.attachBaseContext(null)
    }
    val configContext = FosLanguageModule.getInstance().attachBaseContext(newBase)
    val configuration = configContext.resources.configuration
    // This mutates the configuration of the localized context in place, so the wrapper below
    // captures the font scale too.
    configuration?.fontScale =
      getFontScale()

    // 覆盖配置时保留带有字体缩放的配置
    val newContext =
      object : ContextThemeWrapper(configContext, R.style.Theme_AppCompat_Empty) {
        override fun applyOverrideConfiguration(overrideConf: Configuration?) {
          // Copying the captured configuration into any override configuration AppCompat applies
          // keeps the locale and font scale from being replaced.
          overrideConf?.setTo(configuration)
          super.applyOverrideConfiguration(overrideConf)
        }
      }
    super.attachBaseContext(newContext)
  }

  override fun getResources(): Resources {
    val resources = super.getResources()
    val config = resources.configuration
    // If the system font scale is 1.3 and getFontScale returns 1.0, the configuration is set to
    // 1.0 and resources from a new configuration context are returned.
    if (config.fontScale != getFontScale()) {
      config.fontScale =
        getFontScale()
      return createConfigurationContext(config).resources
    }
    return resources
  }

  fun clickBack() {
    // This calls the callback directly, so the same routing runs even while the callback is not
    // registered with the dispatcher.
    onBackPressedCallback.handleOnBackPressed()
  }

  fun getPermission(): FosPermission {
    return fosPermission
  }

  /**
   * Fragments manage this list themselves; AbstractFragment checks contains before adding, so each
   * fragment appears at most once.
   */
  val fosPermissionListener: MutableList<OnFosPermissionListener> = mutableListOf()
  override fun onFosPermissionSuccess(
    requestCode: Int,
    isAllGrant: Boolean,
    permissions: Map<String, Boolean>
  ) {
    fosPermissionListener.forEach {
      it.onFosPermissionSuccess(
        requestCode,
        isAllGrant,
        permissions
      )
    }
  }

  override fun onFosPermissionShouldRequest(requestCode: Int, permissions: List<String>) {
    fosPermissionListener.forEach { it.onFosPermissionShouldRequest(requestCode, permissions) }
  }

  private val onBackPressedCallback: OnBackPressedCallback =
    object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        handleBackPressListener()
      }
    }

  private fun handleBackPressListener() {
    var isHandle = false
    // Without navigation, no fragment is consulted and the press goes straight to
    // handleBackPressed.
    if (hasNavigation()) {
      for (fg in supportFragmentManager.fragments) {
        if (fg is NavHostFragment) {
          // The primary navigation fragment of a NavHostFragment is its current destination.
          val parentActive = fg.childFragmentManager.primaryNavigationFragment
          // 如果 NavHostFragment 可以完成事件拦截，则 Fragment 不在拦截
          val childActive = parentActive?.childFragmentManager?.fragments
            ?.firstOrNull { f -> f is NavHostFragment && f.childFragmentManager.primaryNavigationFragment is IFosFragmentBackPress }
            ?.let { f -> (f as NavHostFragment).childFragmentManager.primaryNavigationFragment as IFosFragmentBackPress }
          // A nested destination that consumes the press ends handling, so neither the parent
          // destination nor handleBackPressed runs; if it returns false, the parent gets its turn.
          if (childActive?.handleBackPress() == true) return
          if (parentActive is IFosFragmentBackPress) {
            // The first destination implementing the interface decides the outcome, and the loop
            // stops there.
            isHandle = parentActive.handleBackPress()
            break
          }
        }
        // A top-level fragment that implements the interface directly is also asked.
        if (fg is IFosFragmentBackPress) {
          isHandle = fg.handleBackPress()
          break
        }
      }
    }
    // For example, if the parent destination returns false, the subclass's handleBackPressed runs.
    if (!isHandle) handleBackPressed()
  }


}
