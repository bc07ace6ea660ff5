/*
 * Shows shipping addresses as a RecyclerView list and passes taps on a row, its edit icon or its
 * delete icon to one listener. refresh replaces the adapter's own copy of the data. Each bound row
 * stores its position as the item view's tag, and the click handlers set up once per ViewHolder
 * read that tag to report which row was tapped.
 */
package com.daltavia.future.mall.fragment.address

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.daltavia.future.mall.databinding.FosFutureMallItemShippingAddressListBinding
import com.daltavia.module.api.data.mall.AddressDetailData

class ShippingAddressAdapter : RecyclerView.Adapter<ShippingAddressAdapter.ViewHolder>() {
    private var itemClickListener: IKotlinItemClickListener? = null
    private val list = mutableListOf<AddressDetailData>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShippingAddressAdapter.ViewHolder {
        val binding = FosFutureMallItemShippingAddressListBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        val holder = ViewHolder(binding)

        return holder
    }

    override fun onBindViewHolder(holder: ShippingAddressAdapter.ViewHolder, position: Int) {
        // The click handlers in ViewHolder read this tag, so a recycled holder reports the
        // position it was last bound to.
        holder.itemView.setTag(position)
        val data = list[position]

        holder.bind.tvName.text = data.realname
        holder.bind.tvAddress.text = data.address
        holder.bind.tvTel.text = data.phone
        // The default flag is a string compared with the exact text "true". For example "TRUE" or
        // null hides both the default label and the select mark.
        if (data.isdefault == "true"){
            holder.bind.tvDefault.visibility = View.VISIBLE
            holder.bind.ivSelect.visibility = View.VISIBLE
        }else{
            holder.bind.tvDefault.visibility = View.GONE
            holder.bind.ivSelect.visibility = View.GONE
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun refresh(list: List<AddressDetailData>){
        this.list.clear()
        // Empty input just leaves the list cleared. The elements are copied into this adapter's
        // own list.
        if (list.isNotEmpty()) this.list.addAll(list)
        // Every row is rebound, because no finer change is reported.
        notifyDataSetChanged()
    }


    inner class ViewHolder(val bind: FosFutureMallItemShippingAddressListBinding) : RecyclerView.ViewHolder(bind.getRoot()) {
        init {
            bind.consDetail.setOnClickListener {
                // If no listener has been set, taps do nothing.
                if (itemClickListener != null) {
                    itemClickListener!!.onItemClickListener(itemView.getTag() as Int)
                }
            }
            bind.ivEdit.setOnClickListener {
                if (itemClickListener != null) {
                    itemClickListener!!.onItemUpdateListener(itemView.getTag() as Int)
                }
            }

            bind.ivDelele.setOnClickListener {
                if (itemClickListener != null) {
                    itemClickListener!!.onItemDeleteListener(itemView.getTag() as Int)
                }
            }
        }
    }

    /**
     * Sets the listener for the item click events of the RecyclerView.
     */
    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }
    /**
     * Each callback gets the adapter position of the tapped row, which the caller can use as an
     * index into the list it passed to refresh.
     */
    interface IKotlinItemClickListener {
        fun onItemClickListener(position: Int)
        fun onItemUpdateListener(position: Int)
        fun onItemDeleteListener(position: Int)
    }
}
