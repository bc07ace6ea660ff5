/*
 * Base fragment that hides the keyboard on stop, exposes its host AbstractActivity, and forwards
 * permission checks and requests to the host. It keeps itself in the host's fosPermissionListener
 * list while its view exists and it is visible. It is added in onCreate and onViewCreated, removed
 * in onDestroyView and when hidden, and added again when shown. The contains check prevents
 * duplicate entries. Its permission callbacks return early once the fragment is no longer
 * attached.
 */
package com.daltavia.kit.component.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.daltavia.kit.component.base.bind.FosBindActivity
import com.daltavia.kit.component.base.interfaces.IFosFragmentBackPress
import com.daltavia.kit.component.extend.hideKeyboard
import com.daltavia.kit.component.permission.FosPermission
import com.daltavia.kit.component.permission.OnFosPermissionListener

abstract class AbstractFragment : Fragment(), IFosFragmentBackPress, OnFosPermissionListener {
  override fun onStop() {
    super.onStop()
    activity?.let {
      hideKeyboard(it)
    }

  }
  /**
   * This returns false when there is no activity or when the host supplies no permission helper.
   */
  protected fun checkPermission(permission: String): Boolean{
    return activity?.let {
      getPermission()?.hasPermission(it,permission)
    } ?: false
  }

  fun getFosActivity(): AbstractActivity? =
    if (activity is AbstractActivity) (activity as AbstractActivity) else null

  /**
   * The press goes through the host's dispatcher, so whichever callback is registered there
   * handles it.
   */
  fun callBackPress() = getFosActivity()?.onBackPressedDispatcher?.onBackPressed()


  /**
   * Checking activity first keeps requireActivity from throwing when the fragment is detached.
   */
  fun isFragmentAttached() = activity != null && !requireActivity().isDestroyed && isAdded && !isDetached

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)


    addPermissionListener()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // A fragment recreated while hidden stays out of the listener list until onHiddenChanged shows
    // it.
    if (!isHidden) addPermissionListener()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    removePermissionListener()
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    if (hidden) removePermissionListener() else addPermissionListener()
  }

  private fun addPermissionListener() {
    // requireActivity throws if the fragment is not attached; other hosts have no listener list,
    // so nothing is done.
    if (requireActivity() !is AbstractActivity) return
    (requireActivity() as AbstractActivity).apply {
      if (fosPermissionListener.contains(this@AbstractFragment)) return
      fosPermissionListener.add(this@AbstractFragment)
    }
  }

  private fun removePermissionListener() {
    if (requireActivity() !is AbstractActivity) return
    (requireActivity() as AbstractActivity).fosPermissionListener.remove(this)
  }

  /**
   * 获取权限集成类
   */
  fun getPermission(): FosPermission? {
    // Only FosBindActivity hosts provide a helper; other hosts give null, so checkPermission
    // returns false.
    return if (requireActivity() is FosBindActivity<*>) {
      val pmCompat = (requireActivity()!! as FosBindActivity<*>)
      return pmCompat.getPermission()
    } else null
  }

  /**
   * 发起权限请求
   */
  fun launcherPermission(permissions: Array<String>, requestCode: Int) {
    // For any other host, the request is dropped without notice.
    if (requireActivity() is FosBindActivity<*>) {
      val pmCompat = (requireActivity()!! as FosBindActivity<*>)
      return pmCompat.getPermission()
        .requestPermission(pmCompat, permissions, requestCode)
    } else return
  }

  override fun onFosPermissionSuccess(
    requestCode: Int,
    isAllGrant: Boolean,
    permissions: Map<String, Boolean>
  ) {
    if (!isFragmentAttached()) return
  }

  override fun onFosPermissionShouldRequest(requestCode: Int, permissions: List<String>) {
    if (!isFragmentAttached()) return
  }
}
