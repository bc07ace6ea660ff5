package com.daltavia.future.me.pop

import com.daltavia.future.me.databinding.FosFutureMeZanPopBinding
import com.daltavia.future.resource.R
import com.daltavia.kit.component.pop.FosPopWindow
import com.daltavia.signsdk.api.data.ProfileData

/**
 * Pop that tells how many likes a profile has received. Its save and close buttons both do nothing
 * but dismiss.
 */
class ShowZan(private var profileData: ProfileData) : FosPopWindow<FosFutureMeZanPopBinding>() {

    companion object {
        private const val TAG = "ShowZan"
    }


    override fun isOutsideTouchable(): Boolean {
        return true
    }

    override fun onUiShow() {

    }

    override fun onUiCreate() {
        val likesNum = profileData.likes_num
        bind.tvSave.setOnClickListener {
            dismiss()
        }
        bind.ivClose.setOnClickListener {
            dismiss()
        }
        // The text is the nickname, a resource string, the likes count and a second resource
        // string, joined with no separators. For example, a nickname and 12 likes read nickname +
        // text + "12" + text.
        bind.tvText.text =
            "" + profileData.nickname + getString(R.string.fos_res_video_6) + likesNum + getString(R.string.fos_res_video_7)
    }

    override fun onUiDismiss() {

    }
}
