/*
 * Feeds a ViewPager2 from a list of fragment-and-title pages and can link it to a TabLayout.
 * refresh replaces the list and notifies the pager, while createTabMediator builds a mediator that
 * labels tabs with page titles unless a custom block is given. That list is the state shared by
 * every override and getTitle.
 */
package com.daltavia.component.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 
 * @Description: 通用Pager
 */
class FosPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(
    fragmentManager,
    lifecycle
) {

    companion object {
        private const val TAG = "FosViewPagerAdapter"
    }

    data class Page(val fragment: Fragment, val title: String)

    private var tabLayoutMediator: TabLayoutMediator? = null

    private val list = ArrayList<Page>()

    override fun getItemCount() = list.size

    override fun createFragment(position: Int): Fragment {
        return list[position].fragment
    }

    /**
     * Ids come from the fragment's hashCode and containsItem uses the same rule, so
     * FragmentStateAdapter can tell kept fragments from replaced ones after refresh.
     */
    override fun getItemId(position: Int): Long = list[position].fragment.hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean =
        list.any { it.fragment.hashCode().toLong() == itemId }

    fun createTabMediator(
        tabLayout: TabLayout,
        viewPager2: ViewPager2,
        block: ((tab: TabLayout.Tab, position: Int) -> Unit)? = null,
        autoRefresh: Boolean = true,
        autoAttach: Boolean = true
    ) {
        tabLayoutMediator = TabLayoutMediator(
            tabLayout,
            viewPager2,
            autoRefresh
        ) { tab, position ->
            block?.invoke(
                tab,
                position
            ) ?: run {
                // block?.invoke returns Unit, which is not null, whenever a block exists, so this
                // default title is used only when block is null.
                tab.text = getTitle(position)
            }
        }.apply {
            if (autoAttach) {
                attach()
            }
        }
    }

    /**
     * Does nothing before createTabMediator runs; an already attached mediator is skipped because
     * TabLayoutMediator throws when attached twice.
     */
    fun attach() {
        tabLayoutMediator?.apply {
            if (!isAttached) {
                attach()
            }
        }
    }

    fun detach() {
        tabLayoutMediator?.detach()
    }

    fun getTitle(position: Int) = list[position].title

    /**
     * A null or empty list leaves the adapter with no pages.
     */
    fun refresh(list: List<Page>?) {
        this.list.clear()
        if (!list.isNullOrEmpty()) {
            this.list.addAll(list)
        }
        notifyDataSetChanged()
    }

}
