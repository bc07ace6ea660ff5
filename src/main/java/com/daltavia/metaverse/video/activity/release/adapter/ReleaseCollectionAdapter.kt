/*
 * Feeds a RecyclerView of release collections whose first row is always a synthetic "create
 * collection" tile. refresh replaces the data and prepends that tile, and binding switches each
 * row between the create tile and a normal collection card by checking for id "0". Row taps go to
 * the optional click listener with the item and its adapter position, so a listener sees index 0
 * for the create tile.
 */
package com.daltavia.metaverse.video.activity.release.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.component.glide.load
import com.daltavia.future.resource.R
import com.daltavia.kit.component.ComponentService
import com.daltavia.metaverse.video.databinding.FosMetaverseVideoViewCollectionItemBinding
import com.daltavia.module.api.data.video.ReleaseCollectionData
import org.koin.java.KoinJavaComponent

class ReleaseCollectionAdapter : RecyclerView.Adapter<ReleaseCollectionAdapter.ReleaseCollectionViewHolder>() {

    companion object {
        private const val TAG = "ReleaseCollectionAdapte"
    }

    /**
     * Resolved lazily from Koin on first use, which happens in refresh when it builds the create
     * tile's title.
     */
    private val componentService: ComponentService by KoinJavaComponent.inject(ComponentService::class.java)

    var click: OnClickItemListener? = null
    private val list = mutableListOf<ReleaseCollectionData>()
    inner class ReleaseCollectionViewHolder(val bind: FosMetaverseVideoViewCollectionItemBinding) :
        RecyclerView.ViewHolder(bind.root) {
        init {
            itemView.setOnClickListener {
                click?.onItemClick(list[position], position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReleaseCollectionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val bind = FosMetaverseVideoViewCollectionItemBinding.inflate(inflater, parent, false)
        return ReleaseCollectionViewHolder(bind)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ReleaseCollectionViewHolder, position: Int) {
        // Any item whose id is "0", not only the prepended tile, shows the create layout and hides
        // the title, count and divider views. All other items do the reverse.
        holder.bind.clCreateCollection.visibility = if (list[position].id == "0") View.VISIBLE else View.GONE
        holder.bind.tvCollectionTitle.visibility = if (list[position].id != "0") View.VISIBLE else View.GONE
        holder.bind.tvWorksSum.visibility = if (list[position].id != "0") View.VISIBLE else View.GONE
        holder.bind.view1.visibility = if (list[position].id != "0") View.VISIBLE else View.GONE
        holder.bind.ivCollectionBg.load(list[position].coverImg, 8)
        holder.bind.tvCollectionTitle.text = list[position].title
        holder.bind.tvWorksSum.text = holder.itemView.context.getString(R.string.fos_res_video_collection2, list[position].nums)
    }

    fun refresh(list: List<ReleaseCollectionData>){
        this.list.clear()
        // The placeholder goes in before the data, so real items start at index 1. With an empty
        // input the list holds just this tile and getItemCount returns 1.
        this.list.add(ReleaseCollectionData("0", "0", "0", componentService.getString(R.string.fos_res_video_crate_collection1), 0))
        if (list.isNotEmpty()){
            this.list.addAll(list)
        }
        notifyDataSetChanged()
    }

    interface OnClickItemListener{
        fun onItemClick(data: ReleaseCollectionData, position: Int)
    }
}
