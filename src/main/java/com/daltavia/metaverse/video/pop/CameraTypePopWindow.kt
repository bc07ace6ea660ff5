/*
 * Shows a focusable drop-down popup, anchored to a view, that lists camera types through
 * CameraTypeAdapter and passes the picked type and the dismissal to the caller's listener. Each
 * call to show builds a new binding and a new window. The window's dismiss listener reports
 * onDismiss and then calls release, which drops both, so the binding is only available between
 * show and release.
 */
package com.daltavia.metaverse.video.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import com.daltavia.kit.camera.constants.CameraType
import com.daltavia.metaverse.video.databinding.FosMetaverseVideoPopCameraTypeBinding

class CameraTypePopWindow {

    /**
     * Throws if read before show or after release, because release clears the backing field.
     */
    private val bind
        get() = _bind!!

    private var _bind: FosMetaverseVideoPopCameraTypeBinding? = null

    private var popWindow: PopupWindow? = null

    fun show(
        context: Context,
        target: View,
        cameraType: CameraType,
        listener: OnCameraTypeListener
    ) {

        _bind =
            FosMetaverseVideoPopCameraTypeBinding.inflate(LayoutInflater.from(context), null, false)
        popWindow = PopupWindow(bind.root, WRAP_CONTENT, WRAP_CONTENT).apply {
            isOutsideTouchable = true
            isFocusable = true
        }
        bind.rvSelectColor.adapter = CameraTypeAdapter(cameraType).apply {
            this.listener = object : OnCameraTypeListener {
                override fun onCameraTypeClick(cameraType: CameraType) {
                    // Dismissing runs the dismiss listener set below, so the caller also receives
                    // onDismiss and the window is released.
                    popWindow?.dismiss()
                    listener.onCameraTypeClick(cameraType)
                }

                override fun onDismiss() {

                }
            }
        }

        popWindow?.setOnDismissListener {
            listener.onDismiss()
            release()
        }
        popWindow?.showAsDropDown(target, -10, 30)
        bind.root.requestFocus()
    }

    fun release() {
        _bind = null
        // Cleared before dismiss so that calling release from outside does not fire onDismiss or
        // run release a second time.
        popWindow?.setOnDismissListener(null)
        popWindow?.dismiss()
        popWindow = null
    }

    companion object {
        private const val TAG = "CameraSwitchPopWindow"
    }

    interface OnCameraTypeListener {

        fun onCameraTypeClick(cameraType: CameraType)

        fun onDismiss()
    }

}
