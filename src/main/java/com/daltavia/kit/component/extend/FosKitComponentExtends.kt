/*
 * Extension helpers for fragment screens. They resolve resources and the keyboard through a
 * fragment or activity context, rebuild a NavController graph around a start destination picked at
 * call time, and add an input filter to an EditText. The helpers share no state and need no call
 * order. The Fragment helpers need the fragment attached, since requireContext throws otherwise.
 */
package com.daltavia.kit.component.extend

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.InputFilter
import android.widget.EditText
import android.view.inputmethod.InputMethodManager

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.daltavia.kit.component.base.AbstractFragment

fun AbstractFragment.hideKeyboard(activity: Activity) {
    //关闭输入法
    val view = activity.currentFocus ?: return
    val imm =
        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return
    if (imm.isActive) {
        //关键代码(隐藏输入键盘)
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

fun Fragment.getColor(
    @ColorRes res: Int
): Int {
    return ContextCompat.getColor(requireContext(), res)
}

fun Fragment.getDrawable(
    @DrawableRes res: Int
): Drawable? {
    return ContextCompat.getDrawable(requireContext(), res)
}

/**
 * Shows [graph] starting at the destination [targetDestination] gives.
 */
fun NavController.customNavDestination(@NavigationRes graph: Int, targetDestination: () -> Int) {
    val navGraph = navInflater.inflate(graph)
    // The graph is inflated fresh and its start destination replaced before it is assigned, so the
    // start declared in the XML is ignored.
    navGraph.setStartDestination(targetDestination())
    this.graph = navGraph
}

/**
 * As [customNavDestination], with [bundle] as the start destination's arguments.
 */
fun NavController.customNavWithBundleDestination(@NavigationRes graph: Int, bundle: Bundle?, targetDestination: () -> Int) {
    val navGraph = navInflater.inflate(graph)
    navGraph.setStartDestination(targetDestination())
    // setGraph with a Bundle passes it as the start destination's arguments; null passes none.
    setGraph(navGraph, bundle)
}

/**
 * The NavController of the NavHostFragment in the container [id].
 */
fun FragmentManager.findNestNavController(@IdRes id: Int): NavController =
    (findFragmentById(id) as NavHostFragment).navController

/**
 * Typed spaces and line breaks are dropped from this field.
 */
fun EditText.removeSpaceAndLine() {
    // The filter is appended to the existing ones, so earlier filters such as a length limit still
    // apply.
    filters = filters + InputFilter { source, start, end, _, _, _ ->
        val text = source.subSequence(start, end)
        // Returning null keeps the typed chunk as it is. Otherwise the chunk without spaces, \n
        // and \r replaces it, so pasting "a b\nc" inserts "abc". Tabs and other whitespace pass
        // through.
        if (text.any { it == ' ' || it == '\n' || it == '\r' }) text.filterNot { it == ' ' || it == '\n' || it == '\r' } else null
    }
}
