/*
 * Shows a list of NewByIdData products in a RecyclerView, with each row showing attributes, price,
 * name and image. The adapter keeps its own private list, and only refresh replaces it, then
 * redraws every row. Each ViewHolder attaches its click handlers once, in its init block. They
 * report the holder's position to one optional listener set through setOnKotlinItemClickListener,
 * so clicks made before a listener is set do nothing.
 */
package com.daltavia.future.mall.fragment.newarrival

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.daltavia.component.glide.load
import com.daltavia.future.mall.databinding.FosFutureMallItemProductListBinding
import com.daltavia.future.resource.extends_.changTvSize
import com.daltavia.module.api.result.mall.NewByIdData

class NewAdapter : RecyclerView.Adapter<NewAdapter.ViewHolder>() {

    /**
     * refresh copies the caller's items in here with addAll, so later changes to the caller's list
     * do not reach the adapter.
     */
    private val list: MutableList<NewByIdData> = mutableListOf()

    /**
     * The detail area and the image both call onItemClickListener, and the add button calls
     * onAddCarClickListener. Each receives the row position.
     */
    interface IKotlinItemClickListener {
        fun onItemClickListener(position: Int)
        fun onAddCarClickListener(position: Int)
    }
    private var itemClickListener: IKotlinItemClickListener? = null
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {


        return ViewHolder(
            FosFutureMallItemProductListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind.tvAttribute.text = list[position].attributeStr
        // The price is first written as plain text, then read back and passed through changTvSize,
        // whose result replaces it.
        holder.bind.tvMoney.text = list[position].Price.toString()
        holder.bind.tvMoney.text = holder.bind.tvMoney.text.toString().changTvSize()
        holder.bind.tvName.text = list[position].SkuGoodsName
        holder.bind.ivPhone.load(list[position].PictureUrl)

    }

    override fun getItemCount() =
        list.size

    inner class ViewHolder(val bind: FosFutureMallItemProductListBinding) :
        RecyclerView.ViewHolder(bind.root) {
        init {
            // Handlers are set in init rather than in onBindViewHolder, so each holder creates
            // them only once. The position is read at click time, so a recycled holder reports the
            // row it currently shows.
            bind.consDetail.setOnClickListener { itemClickListener?.onItemClickListener(this@ViewHolder.position) }
            bind.ivPhone.setOnClickListener { itemClickListener?.onItemClickListener(this@ViewHolder.position) }
            bind.ivAdd.setOnClickListener {
                itemClickListener?.onAddCarClickListener(this@ViewHolder.position)
            }
        }
    }

    /**
     * The list is cleared first, so a null or empty argument leaves the adapter empty.
     */
    fun refresh(list: List<NewByIdData>?) {
        this.list.clear()
        if (!list.isNullOrEmpty()) {
            this.list.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }
}
