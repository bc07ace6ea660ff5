/*
 * Shows another user's profile: it gates on login, asks the view model for the profile, renders
 * it, and lets the viewer follow or unfollow, block or unblock, and browse that user's videos in a
 * tabbed pager. onDelegate registers the login launcher first; onUiCreate either starts login and
 * returns early or dispatches CheckUserInfo and wires up the views. The view model answers through
 * onUiState, whose states render the profile, flip the follow button or rebuild the pager after a
 * block change. otherUserInfoData is shared by rendering, the shield popup and blockUserAllVideos,
 * and the follow button's isSelected flag doubles as the follow state returned to the caller.
 */
package com.daltavia.future.me.activity.other

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import com.daltavia.component.glide.load
import com.daltavia.component.launcher.LoginLauncher
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.future.me.activity.setting.FosSettingActivity
import com.daltavia.future.me.databinding.FosFutureOtherActivityBinding
import com.daltavia.future.me.fragment.me.video.MeVideoPageAdapter
import com.daltavia.future.me.pop.ShieldPop
import com.daltavia.future.resource.R
import com.daltavia.kit.component.base.delegate.FosDelegateFlowActivity
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.ToastEffect
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.delegate.network.NetworkState
import com.daltavia.kit.component.navigation.module.IFosNavModule
import com.daltavia.kit.component.pop.FosPopWindow
import com.daltavia.kit.component.receiver.network.OnNetworkListener
import com.daltavia.kit.component.toast.FosToast
import com.daltavia.kit.component.view.FosTabLayoutMediators
import com.daltavia.kit.network.extends_.observerEvent
import com.daltavia.module.api.data.video.OtherUserInfoData
import com.daltavia.service.FosServiceFactory
import com.daltavia.service.constants.VideoType
import com.google.android.material.tabs.TabLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

class OtherInfoActivity :
	FosDelegateFlowActivity<FosFutureOtherActivityBinding, OtherInfoState, OtherInfoViewModel>(),
	OnNetworkListener {
	/**
	 * OtherUserInfoData 信息
	 */
	var otherUserInfoData: OtherUserInfoData? = null

	/**
	 * ViewModel 实例，通过 Koin 注入的
	 * 用于管理 UI 状态和处理业务逻辑
	 */
	override val vm: OtherInfoViewModel by viewModel()
	/**
	 * FosUserRepository 实例，用于处理用户登录相关操作
	 * 通过 Koin 注入
	 */
	private val fosUserRepository: FosUserRepository by KoinJavaComponent.inject(FosUserRepository::class.java)
	/**
	 * 登录启动器实例，用于处理登录结果
	 * 用于启动登录流程并处理登录结果
	 */
	private val loginLauncher = LoginLauncher()

	/**
	 * 分页适配器
	 */
	private lateinit var pageAdapter: MeVideoPageAdapter

	/**
	 * 分页列表，初始化分页内容列表
	 */
	private lateinit var pageList: MutableList<String>

	/**
	 * 分页布局
	 */
	private lateinit var tabLayoutMediator: FosTabLayoutMediators

	/**
	 * The launcher must be set up here, before onUiCreate, because onUiCreate may call
	 * loginLauncher.launcher() on its first run.
	 */
	override fun onDelegate(savedInstanceState: Bundle?) {
		loginLauncher.init(this, this)
		loginLauncher.setListener(object : LoginLauncher.OnLoginResultListener {
			override fun onLoginResult(isLogin: Boolean, requestCode: Int) {
				if (isLogin) {
					// A successful login re-enters the whole UI setup with a null bundle, so
					// listeners and the page adapter are created only once login has passed.
					onUiCreate(null)
				} else {
					this@OtherInfoActivity.finish()
				}
			}
		})
	}

	override fun onObserver() {
		vm.isSelf.observe(this) { isSelf ->
			if (isSelf == null) return@observe
			// A null isSelf is ignored, so the button keeps its layout visibility until the view
			// model decides; it is hidden when the profile is the viewer's own.
			bind.tvFollowState.isVisible = !isSelf
		}
		// 观察用户ID的变化，并设置他人视频接口参数
		vm.userId.observerEvent(this) { userId ->
			VideoType.OTHER_USER.apiParam = userId
		}
	}

	override fun onUiState(state: OtherInfoState) {
		when (state) {
			// 其他用户信息，用于渲染用户信息
			is OtherInfoState.GetUserInfo -> {
				onRenderUserInfo(state.data.data)
			}
			is OtherInfoState.FollowUser -> {
				// Follow and unfollow states set the button directly, without re-fetching the
				// profile.
				refreshFollowButton(true)
			}
			is OtherInfoState.CancelFollowUser -> {
				refreshFollowButton(false)
			}
			is OtherInfoState.BlockUserAllVideosUiState -> {
				// No data travels with this state; blockUserAllVideos reads
				// otherUserInfoData.isblock, which the shield popup callbacks set.
				blockUserAllVideos()
			}
		}
	}

	override fun onUiCreate(savedInstanceState: Bundle?) {
		val isLogin = fosUserRepository.isLogin()
		if (!isLogin) {
			loginLauncher.launcher()
			return
		}
		// The launching intent is handed to the view model whole.
		vm.dispatchEvent(OtherInfoEvent.CheckUserInfo(intent))
		bind.ivMore.setOnClickListener {
			startActivity(
				Intent(
					this,
					FosSettingActivity::class.java
				)
			)
		}

		bind.tvFollowState.setOnClickListener {
			// isSelected is the follow flag kept by refreshFollowButton, so a click unfollows when
			// it is set and follows when it is not.
			if (bind.tvFollowState.isSelected) {
				vm.dispatchEvent(OtherInfoEvent.CancelFollowUser)
			} else {
				vm.dispatchEvent(OtherInfoEvent.FollowUser)
			}
		}
		bind.ivBack.setOnClickListener {
			// The result must be set before finish so the caller receives the latest follow state.
			setResultValue()
			finish()
		}

		// The adapter uses this activity's fragment manager and lifecycle, so the video pages are
		// owned by this screen.
		pageAdapter = MeVideoPageAdapter(supportFragmentManager, lifecycle)
		bind.viewpager.adapter = pageAdapter
		/**
		 * 设置Tab布局和ViewPager的关联，并使用TabConfigurationStrategy来配置Tab的标题
		 */
		tabLayoutMediator = FosTabLayoutMediators(bind.tabLayout, bind.viewpager,
			tabConfigurationStrategy = object : FosTabLayoutMediators.TabConfigurationStrategy {
				override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
					tab.setText(pageAdapter.getTitle(position))
				}
			}
		)
		// A single tab is built, so the pager holds one page.
		pageList = mutableListOf(getString(R.string.fos_res_me_9))

		bind.viewpager.offscreenPageLimit = 1
		pageAdapter.refresh(pageList, false)

		bind.ivShield.setOnClickListener {
			// Until the profile has loaded, otherUserInfoData is null, no popup is created and the
			// click does nothing.
			val sharePop = otherUserInfoData?.let { info ->
				ShieldPop(info, object : ShieldPop.OnShieldPopListener {
					/**
					 * 屏蔽和取消屏蔽该用户
					 */
					override fun onShield() {
						vm.dispatchEvent(
							OtherInfoEvent.BlockUserAllVideos(
								otherUserInfoData?.id!!,
								true
							)
						)
						// isblock must already be set when the BlockUserAllVideosUiState state is
						// handled, because blockUserAllVideos reads it then.
						otherUserInfoData?.isblock = true
					}

					override fun cancelShield() {
						otherUserInfoData?.isblock = false
						vm.dispatchEvent(
							OtherInfoEvent.BlockUserAllVideos(
								otherUserInfoData?.id!!,
								false
							)
						)
					}
				})
			}
			sharePop?.show(
				this@OtherInfoActivity,
				FosPopWindow.ShowConfig(
					this@OtherInfoActivity.window.decorView,
					Point(0, 0),
					Gravity.BOTTOM
				)
			)
		}
	}

	/**
	 * 关联 tabLayoutMediator
	 */
	override fun onUiReady() {
		// When onUiCreate returned early to start login, the mediator was never created, so
		// attaching is skipped.
		if (!::tabLayoutMediator.isInitialized) return
		tabLayoutMediator.attach { }
	}

	/**
	 * 在onPause 时，解除 TabLayoutMediator 的关联
	 */
	override fun onUiPause() {
		// The same guard applies here, because a pause can arrive while the login screen is in
		// front.
		if (!::tabLayoutMediator.isInitialized) return
		tabLayoutMediator.detach()
	}

	override fun showMessage(effect: MessageEffect) {
		FosToast.show(this, effect.getString())
	}

	override fun showToast(effect: ToastEffect) {
		FosToast.show(this, effect.getString())
	}

	override fun handleBackPressed(): Boolean {
		// This path finishes without calling setResultValue; the result comes from onKeyDown,
		// which sets it on every key press.
		finish()
		return true
	}

	/**
	 * 渲染用户信息
	 * @param data OtherUserInfoData?
	 */
	private fun onRenderUserInfo(data: OtherUserInfoData?) {
		// The data is kept so the shield popup and blockUserAllVideos can read its id and isblock
		// later.
		otherUserInfoData = data
		bind.ivHead.load(data?.headimg)
		bind.tvId.text = getString(R.string.fos_res_id) + data?.universeName
		if (data?.nickname.isNullOrEmpty()) {
			bind.tvName.text = data?.user_name
		} else {
			bind.tvName.text = data?.nickname
		}
		// A name is cut to 15 characters plus "...", so a 20-character name is shown as 18
		// characters.
		if (bind.tvName.text.toString().length > 15) {
			bind.tvName.text = bind.tvName.text.subSequence(0, 15).toString() + "..."
		}
		bind.tvFollowCount.text = data?.followers_num.toString()
		bind.tvFansCount.text = data?.fans_num.toString()
		bind.tvZanCount.text = data?.likes_num.toString()
		if (data?.profile.isNullOrEmpty()) {
			bind.tvPersonInfo.text = ""
		} else {
			bind.tvPersonInfo.text = data?.profile.toString()
		}
		// Only 1 and 2 map to a label; any other value gives an empty label, so the line starts
		// with " | ".
		val userSex = when (data?.sex) {
			1 -> getString(R.string.fos_res_me_47)
			2 -> getString(R.string.fos_res_me_48)
			else -> ""
		}

		bind.tvSexAndLocation.text = userSex + " | " + (data?.ip_address ?: "")
		// 关注状态
		val hasFollow = data?.has_follow ?: false
		bind.tvFollowState.isSelected = hasFollow
		refreshFollowButton(hasFollow)
	}

	/**
	 * 根据屏蔽状态刷新视频列表
	 */
	private fun blockUserAllVideos() {
		val isBlock = otherUserInfoData?.isblock ?: false
		if (isBlock) {
			pageAdapter.updateState(newState = true)
			// Assigning the same adapter again makes the pager rebind its pages after the state
			// change.
			bind.viewpager.adapter = pageAdapter
			// The home service receives the same id and block flag as this screen, so other
			// screens can read them.
			FosServiceFactory.instance.fosFutureHomeService.setOtherUserId(otherUserInfoData?.id!!)
			FosServiceFactory.instance.fosFutureHomeService.setOtherIsBlock(true)
		} else {
			pageAdapter.updateState(newState = false)
			bind.viewpager.adapter = pageAdapter
			FosServiceFactory.instance.fosFutureHomeService.setOtherUserId(otherUserInfoData?.id!!)
			FosServiceFactory.instance.fosFutureHomeService.setOtherIsBlock(false)
		}
	}

	override fun onNetworkChange(networkType: NetworkState) {
		// Only a lost connection opens the network error screen; regaining a connection does
		// nothing here.
		if (networkType.hasNetwork()) return
		FosServiceFactory.instance.futureService.intentNetworkError(this)
	}

	override fun onKeyDown(
		keyCode: Int,
		event: KeyEvent?,
	): Boolean {
		// This runs for every key, not only back, so the result is refreshed on each key press.
		setResultValue()
		return super.onKeyDown(keyCode, event)
	}

	/**
	 * 处理活动结果，将数据放入Intent中，以便于从外部活动调用。
	 */
	private fun setResultValue() {
		// 创建一个Intent对象，用于存储数据
		val intent = Intent()

		// 将关注状态和用户ID放入Intent中
		intent.putExtra("is_follow", bind.tvFollowState.isSelected)
		// The user id is read from the view model's wrapper; an empty string is sent when none has
		// arrived.
		intent.putExtra("targetUsers", vm.userId.value?.getData() ?: "")

		// 将结果设置为RESULT_OK，并传递Intent数据
		setResult(Activity.RESULT_OK, intent)
	}

	/**
	 * 看是否关注添加相应的图片和文字
	 * @param isFollow Boolean 是否关注
	 */
	private fun refreshFollowButton(isFollow: Boolean) {
		bind.tvFollowState.isSelected = isFollow
		if (!isFollow) {
			bind.tvFollowState.setText(R.string.fos_res_me_54)
			// The add icon is shown only while not following; following clears every compound
			// drawable.
			bind.tvFollowState.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(this, R.drawable.fos_res_add_icon),null,null,null)
		} else {
			bind.tvFollowState.setText(R.string.fos_res_me_53)
			bind.tvFollowState.setCompoundDrawables(null,null,null,null)
		}
	}

	/**
	 * This screen supplies no navigation module, and the empty overrides below leave effects,
	 * loading and destroy unhandled.
	 */
	override fun createFosNavModule(): IFosNavModule? = null

	override fun onHandleEffect(effect: UiEffect) {
	}

	override fun onUiDestroy() {
	}

	override fun showLoading(effect: LoadingEffect) {
	}

	companion object {
		private const val TAG = "OtherInfoActivity"
	}
}
