/*
 * Supplies the pager's pages. The item count and tab titles come from `pageList`, which `refresh`
 * fills, while `createFragment` picks each page by position and by `isChainApp`. The title list
 * and the fragment table below must stay aligned index by index.
 */
package com.daltavia.future.home.fragment.futurezone

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.daltavia.future.home.fragment.media_page.MediaPageFragment
import com.daltavia.future.home.fragment.recommend.RecommendVideoFragment
import com.daltavia.service.FosServiceFactory
import com.daltavia.service.constants.VideoType

/**
 * 未来专区页面适配器
 */
class FutureZonePageAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fm, lifecycle) {
    private val pageList = ArrayList<String>()

    override fun getItemCount(): Int = pageList.size

    /**
     * Position 0 is `RecommendVideoFragment`; the rest are `MediaPageFragment` with a `VideoType`
     * and 0. The chain branch covers positions 0-7 and the other covers 0-5. Any position beyond
     * these throws `IllegalArgumentException`, which happens when `pageList` holds more entries
     * than the branch covers.
     */
    override fun createFragment(position: Int): Fragment {
        return if (FosServiceFactory.instance.store.isChainApp()) {
            when (position) {
                0 -> RecommendVideoFragment()
                1 -> MediaPageFragment.newInstance(VideoType.SHORT, 0)
                2 -> MediaPageFragment.newInstance(VideoType.THREE_D, 0)
                3 -> MediaPageFragment.newInstance(VideoType.FOLLOW, 0)
                4 -> MediaPageFragment.newInstance(VideoType.CHINESE_MOXIBUSTION, 0)
                5 -> MediaPageFragment.newInstance(VideoType.FOOD, 0)
                6 -> MediaPageFragment.newInstance(VideoType.FITNESS, 0)
                7 -> MediaPageFragment.newInstance(VideoType.STUDY, 0)
                else -> throw IllegalArgumentException("position is illegal")
            }
        } else {
            when (position) {
                0 -> RecommendVideoFragment()
                1 -> MediaPageFragment.newInstance(VideoType.SHORT, 0)
                2 -> MediaPageFragment.newInstance(VideoType.THREE_D, 0)
                3 -> MediaPageFragment.newInstance(VideoType.FOLLOW, 0)
                4 -> MediaPageFragment.newInstance(VideoType.FOOD, 0)
                5 -> MediaPageFragment.newInstance(VideoType.FITNESS, 0)
                else -> throw IllegalArgumentException("position is illegal")
            }
        }

    }

    fun getTitle(position: Int): String {
        // Throws for a position outside 0 until `pageList.size`.
        return pageList[position]
    }

    /**
     * Replaces the whole list; a null or empty list leaves zero pages. `notifyDataSetChanged` then
     * rebinds every page.
     */
    fun refresh(list: List<String>?) {
        pageList.clear()
        if (!list.isNullOrEmpty()) {
            pageList.addAll(list)
        }
        notifyDataSetChanged()
    }
}
