/*
 * Routes an activity's back presses first to its visible fragments, then to a listener, then to
 * the dispatcher's default handling. The activity's delegateInitBackPress must run first. It
 * stores a weak activity reference, the listener and an enabled callback, and registers lifecycle
 * hooks that add the callback on resume, remove it on pause and drop every reference on destroy.
 * On a press the callback asks the top-level visible fragments in turn, descending into
 * NavHostFragment children, and stops at the first one that returns true. The fragment-side
 * methods only check the host activity or forward to the fragment's own handleBackPressed.
 */
package com.daltavia.kit.component.delegate.backpress

import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycleListener
import java.lang.ref.WeakReference

class DelegateBackPressImpl : IDelegateBackPress {

    companion object {
        private const val TAG = "[Delegate]BackPress"
    }

    /**
     * Weak, so holding it here does not keep the activity alive; every use goes through get() and
     * tolerates null.
     */
    private var activityRef: WeakReference<AppCompatActivity>? = null
    private var onBackPressedCallback: OnBackPressedCallback? = null
    private var delegateListener: IDelegateBackPressListener? = null

    override fun AppCompatActivity.delegateInitBackPress(
        listener: IDelegateBackPressListener,
        delegateLifecycle: IDelegateLifecycle
    ) {
        activityRef = WeakReference(this)
        delegateListener = listener
        // Created enabled, but it sees system presses only after onDelegateResume adds it to the
        // dispatcher.
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // any stops at the first fragment that returns true, so later fragments are not
                // asked; if the activity is gone the chain yields null and counts as not
                // intercepted.
                val isIntercept = activityRef
                    ?.get()
                    ?.supportFragmentManager
                    ?.fragments
                    ?.any { fragment ->
                        if (fragment.isVisible) {
                            // A visible NavHostFragment is not asked itself; its child fragments
                            // are searched instead.
                            if (fragment is NavHostFragment) {
                                return@any checkNavFragment(fragment)
                            } else if (fragment is IDelegateBackPressListener) {
                                return@any fragment.handleBackPressed()
                            }
                        }
                        return@any false
                    } ?: false
                if (isIntercept) {
                    return
                }
                // This runs only when no fragment consumed the press. If the listener does not
                // consume it either, the press goes on to the dispatcher's default handling.
                if (delegateListener?.handleBackPressed() != true) {
                    // Disabling first stops the dispatcher from calling this same callback again,
                    // which would recurse; re-enabling afterwards restores interception for the
                    // next press.
                    isEnabled = false
                    activityRef?.get()?.onBackPressedDispatcher?.onBackPressed()
                    isEnabled = true
                }
            }
        }
        initLifecycle(delegateLifecycle)
    }

    /**
     * Runs the same routing as a system press, and does nothing before init or after destroy has
     * nulled the callback.
     */
    override fun AppCompatActivity.delegateBackPress() {
        onBackPressedCallback?.handleOnBackPressed()
    }

    /**
     * Depth-first search in which nested NavHostFragments are searched whatever their visibility,
     * while other children must be visible and implement the listener. Example: outer host, inner
     * host, visible listener returning true gives true.
     */
    private fun checkNavFragment(navFragment: NavHostFragment): Boolean {
        return navFragment.childFragmentManager.fragments.any { fragment ->
            if (fragment is NavHostFragment) {
                return@any checkNavFragment(fragment)
            } else if (fragment.isVisible) {
                if (fragment is IDelegateBackPressListener) {
                    return@any fragment.handleBackPressed()
                }
            }
            return@any false
        }
    }

    /**
     * Registers nothing; routing is driven entirely from the activity's callback.
     */
    override fun Fragment.delegateInitBackPress() {
        if (activity !is IDelegateBackPress) {
            Log.e(TAG, "delegateInitBackPress: activity is not DelegateBackPress.")
        }
    }

    override fun Fragment.delegateBackPress() {
        if (this is IDelegateBackPressListener) {
            // The returned interception flag is discarded here.
            handleBackPressed()
        } else {
            Log.e(TAG, "delegateBackPress: 尚未使用 IDelegateBackPressListener")
        }
    }

    private fun initLifecycle(delegateLifecycle: IDelegateLifecycle) {
        // Adding on resume and removing on pause keep the callback registered only while resumed,
        // and re-adding puts it after callbacks registered in the meantime, so it is asked first
        // again.
        delegateLifecycle.addDelegateLifecycleListener(object : IDelegateLifecycleListener {
            override fun onDelegateResume(source: LifecycleOwner) {
                super.onDelegateResume(source)
                onBackPressedCallback?.let { callback ->
                    activityRef?.get()?.onBackPressedDispatcher?.addCallback(callback)
                }
            }

            override fun onDelegatePause(source: LifecycleOwner) {
                super.onDelegatePause(source)
                onBackPressedCallback?.remove()
            }

            // With these cleared, delegateBackPress and any retained callback reference find
            // nothing to act on.
            override fun onDelegateDestroy(source: LifecycleOwner) {
                super.onDelegateDestroy(source)
                onBackPressedCallback = null
                delegateListener = null
                activityRef?.clear()
                activityRef = null
            }
        })
    }

}
