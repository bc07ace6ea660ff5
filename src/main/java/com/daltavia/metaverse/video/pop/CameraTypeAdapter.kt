/*
 * Lists every CameraType constant as a clickable text row, showing the camera type given at
 * construction in the highlight color and all others in white. Each row's root view keeps its
 * CameraType in its tag, so the one click listener set when a holder is created always reports the
 * type that holder is bound to right now, through the listener assigned from outside.
 */
package com.daltavia.metaverse.video.pop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.future.resource.R
import com.daltavia.kit.camera.constants.CameraType
import com.daltavia.kit.camera.constants.getDisplayName
import com.daltavia.metaverse.video.databinding.FosMetaverseVideoItemTextBinding

class CameraTypeAdapter(private val currentCameraType: CameraType) :
    RecyclerView.Adapter<CameraTypeAdapter.Holder>() {

    companion object {
        private const val TAG = "CameraTypeAdapter"
    }

    /**
     * Read at click time, not at construction, so it can be set after the adapter is created;
     * while it is null, clicks do nothing.
     */
    var listener: CameraTypePopWindow.OnCameraTypeListener? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {

        return Holder(
            FosMetaverseVideoItemTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return CameraType.values().size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val cameraType = CameraType.values()[position]
        // Set again on every bind because recycled holders keep the click listener from their
        // creation; the click handler reads this tag, not the position.
        holder.bind.root.tag = cameraType
        val context = holder.itemView.context
        holder.bind.tvText.text = cameraType.getDisplayName(context)
        val textColor = if (currentCameraType == cameraType) {
            ContextCompat.getColor(context, R.color.fos_res_color_0018f9)
        } else {
            ContextCompat.getColor(context, R.color.fos_res_white)
        }
        holder.bind.tvText.setTextColor(textColor)
    }

    inner class Holder(val bind: FosMetaverseVideoItemTextBinding) :
        RecyclerView.ViewHolder(bind.root) {
        init {
            bind.root.setOnClickListener {
                listener?.onCameraTypeClick(bind.root.tag as CameraType)
            }
        }
    }

}
