/*
 * Feeds a ViewPager fragments and tab titles from title-fragment pairs. refresh replaces the list
 * and notifies the pager, and getItem, getCount and getPageTitle read that list by position.
 */
package com.daltavia.future.mall.fragment.me

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * A null FragmentManager throws here.
 */
class PageAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {

    private val fragmentList= arrayListOf<Pair<String,Fragment>>()

    override fun getItem(position: Int): Fragment {
        return fragmentList[position].second
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragmentList[position].first
    }

    fun refresh(list:List<Pair<String, Fragment>>?){
        fragmentList.clear()
        if(!list.isNullOrEmpty()) fragmentList.addAll(list)
        notifyDataSetChanged()
    }
}
