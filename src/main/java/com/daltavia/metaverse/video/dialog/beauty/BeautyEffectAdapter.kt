/*
 * Renders beauty effects as a single-type list and tracks one selected row. The adapter owns
 * selectPosition and gives each BeautyHolder a getter, a setter and the current listener when the
 * holder is set up. A tap notifies the listener, moves the selection to the tapped row and rebinds
 * both the new and the previous row, so only one row shows as selected.
 */
package com.daltavia.metaverse.video.dialog.beauty

import com.daltavia.component.glide.load
import com.daltavia.kit.camera.gl.base.FosEffect
import com.daltavia.kit.component.recycler_view.FosAdapter
import com.daltavia.kit.component.recycler_view.FosHolder
import com.daltavia.metaverse.video.databinding.FosMetaverseVideoItemBeautyBinding

class BeautyEffectAdapter : FosAdapter() {

    companion object {
        private const val TAG = "BeautyEffectAdapter"
    }

    interface OnBeautyEffectListener {
        fun selectBeauty(effect: FosEffect)
    }

    var listener: OnBeautyEffectListener? = null

    /**
     * -1 means nothing is selected, so no row is highlighted at first.
     */
    private var selectPosition = -1

    override fun setupHolderParameter(holder: FosHolder) {
        if (holder is BeautyHolder) {
            holder.apply {
                getSelectPosition = {
                    selectPosition
                }
                setSelectPosition = {
                    selectPosition = it
                }
                // Copied at setup, so a listener assigned to the adapter later does not reach
                // holders already set up.
                listener = this@BeautyEffectAdapter.listener
            }
        }
    }

    /**
     * Every item uses view type 0, which maps to BeautyHolder.
     */
    override fun getHolderType(position: Int, data: Any?) = 0

    override fun getHolderClass(viewType: Int): Class<out FosHolder> = BeautyHolder::class.java

    class BeautyHolder(val bind: FosMetaverseVideoItemBeautyBinding) : FosHolder(bind) {

        lateinit var getSelectPosition: () -> Int

        lateinit var setSelectPosition: (Int) -> Unit

        var listener: OnBeautyEffectListener? = null

        // read from the currently bound item each time, since holders are reused
        val data: FosEffect
            get() = _data as FosEffect

        override fun onCreate() {
            bind.root.setOnClickListener {
                listener?.selectBeauty(data)
                // The old position is read before the setter overwrites it. Tapping the selected
                // row again rebinds that row twice.
                val currentSelection = getSelectPosition()
                setSelectPosition(holderPosition)
                notifyItemChanged(holderPosition)
                if (currentSelection != -1) {
                    notifyItemChanged(currentSelection)
                }
            }
        }

        override fun onRenderHolder() {
            bind.itemTvCameraBeauty.text = data.getLabel()
            bind.itemIvCameraBeauty.load(data.getIconRes())
            // The row is highlighted only when its position matches the adapter's stored
            // selection.
            bind.root.isSelected = getSelectPosition() == holderPosition
        }
    }
}
