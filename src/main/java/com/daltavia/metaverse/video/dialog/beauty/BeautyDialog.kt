/*
 * Shows a bottom sheet where the user picks a beauty effect from a caller-supplied list and tunes
 * its strength with a seek bar. show() sets effects and listener before showing, and onUiCreate
 * wires the adapter's selection callback and the seek bar. The tapped effect becomes
 * currentSelectEffect. NoneEffect turns beauty off in the camera config, while any other effect
 * turns it on when it was off and, if it has a level, reveals the seek bar at level times 100.
 * Seek bar moves write progress divided by 100 back to the effect's level, save white or smooth
 * values to the config and notify the listener.
 */
package com.daltavia.metaverse.video.dialog.beauty

import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.FragmentManager
import com.daltavia.kit.camera.gl.base.FosEffect
import com.daltavia.kit.camera.gl.base.IEffectLevel
import com.daltavia.kit.camera.gl.effect.NoneEffect
import com.daltavia.kit.camera.gl.effect.beauty.SmoothBeauty
import com.daltavia.kit.camera.gl.effect.beauty.WhiteBeauty
import com.daltavia.kit.component.base.dialog.abstracts.bottom_sheet.AbstractBottomSheetDialog
import com.daltavia.metaverse.video.databinding.FosMetaverseVideoDialogBeautyBinding
import com.daltavia.service.FosServiceFactory

class BeautyDialog : AbstractBottomSheetDialog<FosMetaverseVideoDialogBeautyBinding>() {

    companion object {
        private const val TAG = "BeautyDialog"

        /**
         * Both properties are set before show(), so they exist when onUiCreate runs. The dialog
         * instance is returned.
         */
        fun show(
            fragmentManager: FragmentManager,
            effects: List<FosEffect>,
            listener: OnBeautyDialogListener
        ) = BeautyDialog().apply {
            this.effects = effects
            this.listener = listener
        }.also {
            it.show(fragmentManager, TAG)
        }
    }

    /**
     * Receives beauty on and off transitions and each level change made through the seek bar.
     */
    interface OnBeautyDialogListener {

        fun onBeautyOn()

        fun onBeautyValueChange(effect: FosEffect)

        fun onBeautyNone()
    }

    lateinit var effects: List<FosEffect>

    lateinit var listener: OnBeautyDialogListener

    /**
     * Resolved on first use, not when the dialog is constructed.
     */
    private val config by lazy { FosServiceFactory.instance.store.camera }

    private val adapter = BeautyEffectAdapter()

    /**
     * Stays null until a row is tapped, and the seek bar listener ignores changes while it is
     * null.
     */
    private var currentSelectEffect: FosEffect? = null

    override val heightPortraitRatio: Float
        get() = 1.0f

    override val heightLandscapeRatio: Float
        get() = 1.0f

    override val isBackgroundRadius: Boolean
        get() = true

    override val isBackgroundTransparent: Boolean
        get() = true

    override fun onUiCreate() {
        // An instance the system recreates was never given effects by show(), so it is closed.
        if (!::effects.isInitialized) return dismiss()
        bind.dialogBeautySeekbar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    val current = currentSelectEffect ?: return
                    bind.tvSeekValue.text = progress.toString()
                    // A progress of 35 becomes level 0.35.
                    val value = progress / 100f
                    if (current is IEffectLevel) {
                        current.level = value
                    }
                    // save the beauty param to config
                    when (current) {
                        is WhiteBeauty -> config.setWhiteValue(value)
                        is SmoothBeauty -> config.setSmoothValue(value)
                        else -> {}
                    }
                    // Runs for every selected effect, including ones without a level, after the
                    // config write.
                    listener.onBeautyValueChange(current)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            }
        )
        // Assigned before the adapter is attached and filled, because setupHolderParameter copies
        // the listener into each holder when it is set up.
        adapter.listener = object : BeautyEffectAdapter.OnBeautyEffectListener {

            override fun selectBeauty(effect: FosEffect) {
                // Stored first, so the progress set below is applied to this effect by the seek
                // bar listener.
                this@BeautyDialog.currentSelectEffect = effect
                if (effect is NoneEffect) {
                    listener.onBeautyNone()
                    config.turnBeautyEffect(false)
                } else {
                    // Only the off-to-on change notifies, so switching between two beauty effects
                    // calls onBeautyOn once.
                    if (!config.isBeautyOn) {
                        listener.onBeautyOn()
                        config.turnBeautyEffect(true)
                    }
                    if (effect is IEffectLevel) {
                        val level = effect.level
                        bind.dialogBeautySeekbar.visibility = View.VISIBLE
                        bind.tvSeekValue.visibility = View.VISIBLE
                        // toInt truncates, so level 0.429 shows as 42.
                        val progress = (level * 100).toInt()
                        // Because currentSelectEffect is already set, a changed progress here runs
                        // onProgressChanged. That writes the level back cut to hundredths, so
                        // 0.429 becomes 0.42, and saves it.
                        bind.dialogBeautySeekbar.progress = progress

                        bind.tvSeekValue.text = progress.toString()
                    } else {
                        bind.dialogBeautySeekbar.visibility = View.GONE
                        bind.tvSeekValue.visibility = View.GONE
                    }
                }
            }
        }
        bind.rvDialogBeauty.adapter = adapter
        adapter.refresh(effects)

        bind.ivClose.setOnClickListener { dismiss() }

        // The slider starts hidden until an effect with a level is chosen.
        bind.dialogBeautySeekbar.visibility = View.GONE
        bind.tvSeekValue.visibility = View.GONE
    }

    override fun onUiReady() {

    }

    override fun onUiPause() {

    }

    override fun onUiDestroy() {

    }
}
