/*
 * Supplies ViewPager2 pages for a video profile. The title list sets the page count, and isMyself
 * chooses between the user's own five video tabs and a single tab for another user. For another
 * user, isblock swaps that tab to the shielded fragment, and getItemId changes the page ids at the
 * same time so the pager drops the old fragment and builds a new one.
 */
package com.daltavia.future.me.fragment.me.video

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.daltavia.service.constants.VideoType

class MeVideoPageAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fm, lifecycle) {

    private var isblock = false
    private val pageList = mutableListOf<String>()
    private var isMyself = true

    /**
     * The count comes from the titles alone, so a list longer than createFragment maps (5 own
     * tabs, 1 for another user) makes it throw.
     */
    override fun getItemCount(): Int {
        return pageList.size
    }

    override fun getItemId(position: Int): Long {
        // Ids are position based but turn negative for a blocked other user, so position 0 has id
        // 0 normally and -1 when blocked; the changed id makes FragmentStateAdapter treat it as a
        // new page.
        return if (!isMyself && isblock) -(position + 1L) else position.toLong()
    }

    /**
     * Checks against the current ids, so after a block change the old id is no longer contained
     * and its fragment is removed.
     */
    override fun containsItem(itemId: Long): Boolean {
        return (0 until itemCount).any { getItemId(it) == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        // Titles are not read here; their order must match this fixed position-to-type mapping.
        return if (isMyself) {
            when (position) {
                0 -> {
                    MyWorksVideoFragment.newInstance(VideoType.USER)
                }
                1 -> {
                    MyWorksVideoFragment.newInstance(VideoType.PRIVATE)
                }
                2 -> {
                    MyWorksVideoFragment.newInstance(VideoType.COLLECT)
                }
                3 -> {
                    MyWorksVideoFragment.newInstance(VideoType.LIKE)
                }
                4 -> {
                    MyWorksVideoFragment.newInstance(VideoType.HISTORY)
                }
                else -> {
                    throw IllegalArgumentException("position is illegal")
                }
            }
        } else {
            when (position) {
                0 -> {
                    if (isblock) {
                        OtherShieldVideoFragment.newInstance(VideoType.OTHER_USER)
                    } else {
                        MyWorksVideoFragment.newInstance(VideoType.OTHER_USER)
                    }
                }
                else -> {
                    throw IllegalArgumentException("position is illegal")
                }
            }
        }

    }

    fun getTitle(position: Int) = pageList[position]
    /**
     * A null or empty list leaves zero pages.
     */
    fun refresh(list: List<String>?, isMysefVideo: Boolean) {
        pageList.clear()
        isMyself = isMysefVideo
        if (!list.isNullOrEmpty()) {
            pageList.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * For the user's own pages the ids do not depend on isblock, so this only rebinds them.
     */
    fun updateState(newState: Boolean) {
        isblock = newState
        notifyDataSetChanged()
    }

}
