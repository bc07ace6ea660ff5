/*
 * Confirmation pop for unfollowing. The confirm button passes the fans-list entry this pop was
 * built with to the listener and then dismisses. The cancel button only dismisses, and tapping
 * outside also closes it.
 */
package com.daltavia.future.me.pop

import com.daltavia.future.me.databinding.FosFutureFragmentFollowPopBinding
import com.daltavia.kit.component.pop.FosPopWindow
import com.daltavia.module.api.data.video.GetFansListData

class ShowFollow(
    private val data: GetFansListData,
    private val listener: OnFollowListener
) : FosPopWindow<FosFutureFragmentFollowPopBinding>() {

    companion object {
        private const val TAG = "ShowFollow"
    }

    override fun isOutsideTouchable(): Boolean {
      return true
    }

    override fun onUiShow() {

    }

    override fun onUiCreate() {
        bind.tvFollowCancel.setOnClickListener {
            // The same entry given to the constructor is handed back, so the listener can tell
            // which row to update.
            listener.cancelFollow(data)
            dismiss()
        }
        bind.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onUiDismiss() {

    }

    interface OnFollowListener{
        fun cancelFollow(data: GetFansListData)
    }


}
