/*
 * Abstract base whose subclasses dispatch a plain string result and return a Boolean.
 */
package com.wx.actionlib.offline

abstract class OfflineIntent {

    abstract fun dispatch(result : String): Boolean
}
