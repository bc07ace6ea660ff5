/*
 * Serves titled fragments to a ViewPager from an ordered list of title and fragment pairs, which
 * refresh replaces wholesale. Position n yields the n-th pair's fragment and title.
 */
package com.daltavia.future.pointsmall.fragment.me

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * A null FragmentManager throws here because of the non-null assertion.
 */
class PageAdapter(fm: FragmentManager?) :  FragmentPagerAdapter(fm!!) {
    private val fragmentList: ArrayList<Pair<String,Fragment>> = ArrayList()

    override fun getItem(position: Int): Fragment {
     return fragmentList[position].second
    }

    override fun getCount(): Int {
        return fragmentList.size
    }
    override fun getPageTitle(position: Int): CharSequence{
        return fragmentList[position].first
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refresh(list: List<Pair<String,Fragment>>?){
        fragmentList.clear();
        if (!list.isNullOrEmpty()){
            fragmentList.addAll(list)
        }
        notifyDataSetChanged()
    }
}
