/*
 * Shows upload records as rows. refresh copies a list of UploadFileSchema into the adapter and
 * redraws everything. onBindViewHolder fills each row from a record: an image loaded from its
 * local path, its title, its creation time formatted as a date, and a progress label. Taps on a
 * row's detail area reach the listener set through setUploadFileListener with that row's position,
 * and do nothing while no listener is set.
 */
package com.daltavia.metaverse.video.fragment.user.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.component.glide.load
import com.daltavia.database.oss.schema.UploadFileSchema
import com.daltavia.kit.helper.extends_.timestampToStr
import com.daltavia.metaverse.video.databinding.FosMetaverseVideoUploadItemBinding
import java.io.File

class UploadFileAdapter : RecyclerView.Adapter<UploadFileAdapter.ViewHolder>() {

    private var listener: UploadFileListener? = null
    private val list = mutableListOf<UploadFileSchema>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            FosMetaverseVideoUploadItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val uploadFileSchema = list[position]
        val file = File(uploadFileSchema.localPath)
        holder.bind.ivHead.load(file, 8)
        holder.bind.tvTitle.text = uploadFileSchema.title
        holder.bind.tvCreatTime.text =  uploadFileSchema.creatTime.toString().timestampToStr("yyyy-MM-dd")
        // Progress 1 to 99 shows as a percentage, so 42 becomes "42%"; exactly 100 shows the
        // failure reason; 0 or any other value leaves the label empty.
        if(isFieldInRange(uploadFileSchema.progress)){
            holder.bind.tvProcess.text = uploadFileSchema.progress.toString()+"%"
        }else if(uploadFileSchema.progress==100){
            holder.bind.tvProcess.text = uploadFileSchema.fail_reason.toString()
        }else{
            holder.bind.tvProcess.text =  ""
        }
        // An empty label is made invisible rather than gone, so the row keeps its layout space.
        holder.bind.tvProcess.visibility  = if(holder.bind.tvProcess.text.isNullOrEmpty()){
            View.INVISIBLE
        }else{
            View.VISIBLE
        }

        // This is set on every bind, so it replaces the listener from the holder's init block and
        // captures this bind's position.
        holder.bind.llDetail.setOnClickListener {
            listener?.onItemDetailClick(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(val bind: FosMetaverseVideoUploadItemBinding) :
        RecyclerView.ViewHolder(bind.root) {
        init {
            bind.llDetail.setOnClickListener {
                listener?.onItemDetailClick(itemView.tag as Int)
            }
        }
    }

    fun refresh(list: List<UploadFileSchema>?) {
        this.list.clear()
        if (!list.isNullOrEmpty()) {
            this.list.addAll(list)
        }
        notifyDataSetChanged()
    }


    fun setUploadFileListener(listener: UploadFileListener) {
        this.listener = listener
    }

    private fun isFieldInRange(fieldValue: Int): Boolean {
        return fieldValue >= 1 && fieldValue < 100
    }

    interface UploadFileListener {
        fun onItemDetailClick(position: Int)
    }
}
