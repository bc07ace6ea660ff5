/*
 * Records each activity in a stack from its create callback until its destroy callback, and keeps
 * a weak reference to the most recently resumed activity. The callbacks only fill these once the
 * object is registered with an Application. checkFirstActivity adds an activity the stack does not
 * hold yet and makes it current. intentWithFinishAll finishes every tracked activity before it
 * runs its block.
 */
package com.daltavia.kit.component.base.callback

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference
import java.util.Stack

open class FosActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * The stack holds strong references, and onActivityDestroyed is the only callback that removes
     * an entry. The create callback adds entries without checking for duplicates.
     */
    private val activityStack = Stack<Activity>()
    private var currentActivityRef: WeakReference<Activity>? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityStack.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // no op
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivityRef?.clear()
        currentActivityRef = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // no op
    }

    override fun onActivityStopped(activity: Activity) {
        // no op
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // no op
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityStack.remove(activity)
    }

    fun getCurrentActivity(): Activity? {
        return currentActivityRef?.get()
    }

    fun getActivityStack(): Stack<Activity> {
        return activityStack
    }

    fun intentWithFinishAll(
        block: () -> Unit
    ) {
        // finish() only asks for the activity to finish. Entries leave the stack later, in
        // onActivityDestroyed, so the stack still holds them when block runs.
        activityStack.forEach {
            it.finish()
        }
        block()
    }

    /**
     * 判断第一个启动的Activity是否已经初始化，并维护当前Activity
     */
    fun checkFirstActivity(activity: Activity) {
        // An index of -1 means the activity is not tracked. Only then is it added and made
        // current, even if it has not been resumed.
        if (activityStack.indexOf(activity) == -1) {
            activityStack.add(activity)
            currentActivityRef?.clear()
            currentActivityRef = WeakReference(activity)
        }
    }

    companion object {
        private const val TAG = "FosActivityLifecycleCal"
    }

}
