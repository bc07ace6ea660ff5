/*
 * Shows the signed-in user's profile screen. Profile data observed from MeViewModel fills the
 * header views. Click handlers open the edit screen and popups, start service entry points, or
 * navigate to the follow screen with a tab index. A five-page ViewPager gets its tabs from
 * FosTabLayoutMediators, which is attached in onUiReady and detached in onUiPause. onUiCreate must
 * run before either of those, because it assigns the lateinit adapter and mediator they use.
 */
package com.daltavia.future.me.fragment.me

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.daltavia.component.delegate.bottom_navigation.DelegateBottomNavFragment
import com.daltavia.component.delegate.bottom_navigation.IDelegateBottomNavFragment
import com.daltavia.component.glide.loadPlaceSelf
import com.daltavia.future.me.activity.edit.PersonEditActivity
import com.daltavia.future.me.fragment.me.follow.FutureFollowFragmentArgs
import com.daltavia.future.me.fragment.me.video.MeVideoPageAdapter
import com.daltavia.future.me.pop.ShowMore
import com.daltavia.future.me.pop.ShowZan
import com.daltavia.kit.component.base.delegate.FosDelegateFlowFragment
import com.daltavia.kit.component.base.flow.UiState
import com.daltavia.kit.component.delegate.lifecycle.IDelegateLifecycle
import com.daltavia.kit.component.pop.FosPopWindow
import com.daltavia.kit.component.view.FosTabLayoutMediators
import com.daltavia.service.FosServiceFactory
import com.daltavia.future.me.databinding.FosFutureFragmentMeBinding
import com.google.android.material.tabs.TabLayout
import org.koin.androidx.viewmodel.ext.android.viewModel

class FutureMeFragment :
    FosDelegateFlowFragment<FosFutureFragmentMeBinding, UiState, MeViewModel>(),
    IDelegateBottomNavFragment {

    companion object {
        private const val TAG = "FutureMeFragment"
    }

    /**
     * Assigned only in onUiCreate, and read by the tab configuration callback when tabs are
     * labelled.
     */
    private lateinit var pageAdapter: MeVideoPageAdapter
    /**
     * Assigned in onUiCreate; onUiReady and onUiPause dereference it, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tabLayoutMediator: FosTabLayoutMediators
    private val bottomNavDelegate = DelegateBottomNavFragment()

    override val vm by viewModel<MeViewModel>()

    override fun onDelegate(savedInstanceState: Bundle?) {
        // Passes this fragment as both the fragment and the lifecycle delegate, with isShow and
        // isWhite true, into the override below that forwards to bottomNavDelegate.
        delegateInitBottomNavFragment(this@FutureMeFragment, true, true, this@FutureMeFragment)
    }

    /**
     * Initialized in onUiCreate, before the ivMore click can call launcher().
     */
    private val logoutResultLauncher = LogoutResultLauncher()

    override fun onObserver() {
        // The emitted profile is nullable, so each field below falls back separately when the
        // whole value or one field is null.
        vm.profileData.observe(this@FutureMeFragment) {

            bind.ivHead.apply {
                loadPlaceSelf(
                    it?.headImg,
                    com.daltavia.future.me.R.drawable.fos_future_vip_ic_head_default,
                )
            }

            bind.tvId.text = getString(com.daltavia.future.resource.R.string.fos_res_id) + it?.universeName

            // A null or empty nickname shows the phone number instead.
            if (it?.nickname.isNullOrEmpty()) {
                bind.tvName.text = it?.userPhone
            } else {
                bind.tvName.text = it?.nickname
            }
            // Names longer than 15 characters are cut to 15 plus an ellipsis: a 20-character name
            // becomes 18 characters; exactly 15 stays unchanged.
            if (bind.tvName.text.toString().length > 15) {
                bind.tvName.text = "${
                    bind.tvName.text.subSequence(0, 15)
                }..."
            }

            // A null count shows empty text rather than zero.
            bind.tvConcernCount.text = it?.followers_num?.toString() ?: ""
            bind.tvFriendCount.text = it?.friends_num?.toString() ?: ""
            bind.tvFansCount.text = it?.fans_num?.toString() ?: ""
            bind.tvZanCount.text = it?.likes_num?.toString() ?: ""

            if (it?.profile.isNullOrEmpty()) {
                bind.tvFollow.text = ""
            } else {
                bind.tvFollow.text = it?.profile
            }
            // Codes 1 and 2 pick localized strings, and 3 clears the text; any other value,
            // including null, leaves the previous text in place.
            when (it?.sex) {
                1 -> bind.tvSex.text = getString(com.daltavia.future.resource.R.string.fos_res_me_47)
                2 -> bind.tvSex.text = getString(com.daltavia.future.resource.R.string.fos_res_me_48)
                3 -> bind.tvSex.text = ""
            }

            // runCatching swallows any exception thrown here, and a null or empty address leaves
            // the earlier address text untouched.
            runCatching {
                if (it?.address.isNullOrEmpty().not()) {
                    bind.tvAddress.text =  " | ${it?.ip_address}"
                }
            }
        }
    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
        logoutResultLauncher.init(this@FutureMeFragment, this@FutureMeFragment)
        bind.ivEdit.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    PersonEditActivity::class.java
                )
            )
        }
        bind.ivMore.setOnClickListener {
            logoutResultLauncher.launcher()
        }
        bind.ivVip.setOnClickListener {
            // The popup is anchored to the window's decor view at offset 0,0 with top gravity.
            ShowMore(requireContext()).show(requireActivity(), FosPopWindow.ShowConfig(requireActivity().window.decorView, Point(0, 0), Gravity.TOP))
        }

        // 积分商城
        bind.consIntegralMall.setOnClickListener {
            FosServiceFactory.getInstance().getIntegralMallService()
                .intentIntegralHome(requireContext())
        }
        // 商城
        bind.consMall.setOnClickListener {
            FosServiceFactory.getInstance().getMallService()
                .intentMallHome(requireContext())
        }

        // 关注页面
        bind.groupFollow.setAllOnClickListener {
            // Follow, friends and fans all share one destination; the argument 0, 1 or 2 selects
            // which list it opens.
            findNavController().navigate(
                com.daltavia.future.me.R.id.nav_futureFollowFragment,
                FutureFollowFragmentArgs(0).toBundle()
            )
        }

        // 朋友页面
        bind.groupFriend.setAllOnClickListener {
            findNavController().navigate(
                com.daltavia.future.me.R.id.nav_futureFollowFragment,
                FutureFollowFragmentArgs(1).toBundle()
            )
        }

        // 粉丝页面
        bind.groupFans.setAllOnClickListener {
            findNavController().navigate(
                com.daltavia.future.me.R.id.nav_futureFollowFragment,
                FutureFollowFragmentArgs(2).toBundle()
            )
        }

        // 显示赞数
        bind.groupZan.setAllOnClickListener {
            // Before the first profile arrives, the tap does nothing.
            val profileData = vm.profileData.value ?: return@setAllOnClickListener
            ShowZan(profileData).show(
                requireActivity(),
                FosPopWindow.ShowConfig(
                    requireActivity().window.decorView,
                    Point(0, 0),
                    Gravity.CENTER
                )
            )
        }

        // Both mall entries are hidden after their listeners are set, so those listeners only fire
        // if something makes the views visible again.
        bind.consMall.visibility = View.GONE
        bind.consIntegralMall.visibility = View.GONE

        // Five titles, one per video page; their order sets the tab order.
        val titlesList = mutableListOf(
            getString(com.daltavia.future.resource.R.string.fos_res_me_9),
            getString(com.daltavia.future.resource.R.string.fos_res_me_10),
            getString(com.daltavia.future.resource.R.string.fos_res_me_11),
            getString(com.daltavia.future.resource.R.string.fos_res_me_12),
            getString(com.daltavia.future.resource.R.string.fos_res_me_13)
        )
        pageAdapter = MeVideoPageAdapter(childFragmentManager, lifecycle)
        bind.viewpager.adapter = pageAdapter
        // Tab labels come from pageAdapter.getTitle, so they reflect whatever list was last passed
        // to refresh.
        tabLayoutMediator = FosTabLayoutMediators(
            tablayout = bind.tablayout,
            viewPager = bind.viewpager,
            tabConfigurationStrategy = object : FosTabLayoutMediators.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    tab.text = pageAdapter.getTitle(position)
                }

            }
        )
        // With exactly five pages, a limit of 5 on each side keeps every page loaded once the
        // pager is laid out.
        bind.viewpager.offscreenPageLimit = 5
        pageAdapter.refresh(list = titlesList, true)
    }

    override fun onUiReady() {
        // Pairs with detach in onUiPause, so the tabs are relinked each time onUiReady runs; the
        // empty lambda adds no extra setup.
        tabLayoutMediator.attach {
        }

        // Only a logged-in user fetches the profile, which later reaches the profileData observer;
        // otherwise the pager is reset to the first tab.
        if (vm.isLogin()) {
            vm.getProfile()
        } else {
            bind.viewpager.currentItem = 0
        }
    }

    override fun onUIHide() {

    }

    override fun onUIShow() {
    }

    override fun onUiDestroy() {
    }

    override fun onUiPause() {
        tabLayoutMediator.detach()
    }

    override fun handleBackPressed(): Boolean {
        // Always reports the back press as consumed after navigating up.
        findNavController().navigateUp()
        return true
    }

    override fun onUiState(state: UiState) {

    }

    /**
     * Holds no logic of its own; the call goes straight to the DelegateBottomNavFragment held in
     * bottomNavDelegate.
     */
    override fun delegateInitBottomNavFragment(
        fragment: Fragment,
        isShow: Boolean,
        isWhite: Boolean,
        delegateLifecycle: IDelegateLifecycle
    ) {
        bottomNavDelegate.delegateInitBottomNavFragment(
            fragment,
            isShow,
            isWhite,
            delegateLifecycle
        )
    }

}

/** A Group takes no touch itself: the views it groups take the tap. */
private fun androidx.constraintlayout.widget.Group.setAllOnClickListener(l: View.OnClickListener) =
    referencedIds.forEach { (parent as View).findViewById<View>(it).setOnClickListener(l) }
