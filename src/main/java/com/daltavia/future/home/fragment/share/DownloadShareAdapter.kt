/*
 * Lists fans as rows, each showing a fixed send label, the fan's nickname and their avatar, with
 * one holder class for every position.
 */
package com.daltavia.future.home.fragment.share

import com.daltavia.component.glide.load
import com.daltavia.future.home.databinding.FosFutureHomeShareItemBinding
import com.daltavia.future.resource.R
import com.daltavia.kit.component.recycler_view.FosAdapter
import com.daltavia.kit.component.recycler_view.FosHolder
import com.daltavia.module.api.data.video.GetFansListData

class DownloadShareAdapter: FosAdapter(){

    override fun getHolderClass(viewType: Int): Class<out FosHolder> {
        return HomeShareHolder::class.java
    }

    /**
     * Every position returns type 0, which matches the single holder class above.
     */
    override fun getHolderType(position: Int, data: Any?): Int {
        return 0
    }

    override fun setupHolderParameter(holder: FosHolder) {

    }

    class HomeShareHolder(val bind: FosFutureHomeShareItemBinding) : FosHolder(bind) {

        // Read from the currently bound item on every access, since holders are reused
        val data: GetFansListData
            get() = if (_data == null) GetFansListData() else _data as GetFansListData

        override fun onCreate() {

        }

        override fun onRenderHolder() {
            bind.run {
                tvSend.text = getString(R.string.fos_res_home_12)
                tvName.text = data.nickname

                // Loads the avatar from headimg; an unbound holder falls back to an empty
                // GetFansListData, so its fields take that class's defaults.
                iv.load(data.headimg)
            }
        }
    }
}
