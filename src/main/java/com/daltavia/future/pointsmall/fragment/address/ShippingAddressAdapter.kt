/*
 * Shows shipping addresses in a RecyclerView and forwards taps on an item's detail area, edit icon
 * or delete icon to one listener, identified by position. The adapter keeps its own copy of the
 * data, which refresh replaces wholesale. Each bind stores the position in the item view's tag,
 * and the click handlers read it back at tap time.
 */
package com.daltavia.future.pointsmall.fragment.address

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.daltavia.future.mall.databinding.FosFutureMallItemShippingAddressListBinding
import com.daltavia.module.api.data.mall.AddressDetailData

class ShippingAddressAdapter: RecyclerView.Adapter<ShippingAddressAdapter.ViewHolder>() {

    private var itemClickListener: IKotlinItemClickListener? = null
    private val list = mutableListOf<AddressDetailData>()

    /**
     * Handlers are attached once per holder. Because they read the tag when tapped, a recycled
     * holder reports the position it currently shows.
     */
    inner class ViewHolder( val bind: FosFutureMallItemShippingAddressListBinding) : RecyclerView.ViewHolder(bind.root) {
        init {
            // the bound position is kept in the item view's tag
            bind.consDetail.setOnClickListener {
                itemClickListener?.onItemClickListener(itemView.tag as  Int)
            }

            bind.ivEdit.setOnClickListener {
                itemClickListener?.onItemUpdateListener(itemView.tag as  Int)
            }


           bind.ivDelele.setOnClickListener {
              itemClickListener?.onItemDeleteListener(itemView.tag as  Int)
            }
        }
    }
    /**
     * Positions index the adapter's private list, so the listener must map them to data it keeps
     * itself.
     */
    interface IKotlinItemClickListener {
        fun onItemClickListener(position: Int)
        fun onItemUpdateListener(position: Int)
        fun onItemDeleteListener(position: Int)

    }

    @SuppressLint("NotifyDataSetChanged")
    fun refresh(list: List<AddressDetailData>) {
        // Clearing and then copying means later changes to the caller's list do not affect the
        // adapter. An empty list empties the view.
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShippingAddressAdapter.ViewHolder {

       return ViewHolder(
            FosFutureMallItemShippingAddressListBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        )
    }

    override fun onBindViewHolder(holder: ShippingAddressAdapter.ViewHolder, position: Int) {
        // This is set on every bind because holders are reused for other positions.
        holder.itemView.tag = position
        val data = list[position]
        holder.bind.tvName.text = data.realname
        holder.bind.tvAddress.text = data.address
        holder.bind.tvTel.text = data.phone
        // isdefault is a string, so only the exact text "true" marks the default. Both the label
        // and the check icon follow it together.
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
}
