/*
 * Shows one row per product attribute, each row holding a nested SelectAttrAdapter of that
 * attribute's values, and keeps in listSelectAll one chosen value per attribute. refresh replaces
 * the attributes and rebinds every row. Each bind either keeps a listSelectAll that still fits the
 * attributes or resets it to the first values, then sends a SkuByAttributelistBody built from it
 * to the listener. A tap on a value writes it into listSelectAll and sends a fresh body, so the
 * listener hears after every bind and every tap.
 */
package com.daltavia.future.mall.fragment.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.future.mall.databinding.FosFutureMallItemProductAttriItemBinding
import com.daltavia.future.mall.fragment.classify.TextStatusData
import com.daltavia.module.api.data.mall.AttributeDto
import com.daltavia.module.api.data.mall.AttributeDtos
import com.daltavia.module.api.data.mall.SkuByAttributelistBody

class AttriAdapter : RecyclerView.Adapter<AttriAdapter.ViewHolder>() {

    inner class ViewHolder(val bind: FosFutureMallItemProductAttriItemBinding) :
        RecyclerView.ViewHolder(bind.root) {
        var positionType = 0
        val adapterStroge = SelectAttrAdapter()
        var listStroge: MutableList<TextStatusData>? = mutableListOf()
        var listSelect = mutableListOf<AttributeDtos>()
    }

    /**
     * Latest body sent to the listener, rebuilt on each bind and each tap with an empty string as
     * its second argument.
     */
    var skuByAttributelistBody: SkuByAttributelistBody? = null
    var listSelectAll: List<AttributeDtos> = mutableListOf()
    private val attributeDtoMutableList = mutableListOf<AttributeDto>()

    /**
     * 选中属性变化时的回调
     */
    interface IKotlinItemClickListener {
        fun onItemClickListener(skuByAttributelistBody: SkuByAttributelistBody)
    }

    private var itemClickListener: IKotlinItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttriAdapter.ViewHolder {
        return ViewHolder(
            FosFutureMallItemProductAttriItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: AttriAdapter.ViewHolder, position: Int) {
        // Each holder appends to its own lists during the bind, so it is kept out of recycling
        // instead of being handed to another row.
        holder.setIsRecyclable(false)
        holder.bind.tvTitle.text = attributeDtoMutableList[position].attributeName
        holder.positionType = position
        holder.bind.rvData.adapter = holder.adapterStroge
        // The value already chosen for this attribute starts selected; with no earlier choice only
        // the first value does. For example, values [A, B] become A=true and B=false.
        val keepSelection = selectionMatches()
        attributeDtoMutableList[position].attributeVlaue.forEachIndexed { index, s ->
            val data = if (if (keepSelection) s == listSelectAll[position].goods_setupValue else index == 0) {
                TextStatusData(attributeDtoMutableList[position].attributeVlaue[index], true)
            } else {
                TextStatusData(attributeDtoMutableList[position].attributeVlaue[index], false)
            }
            holder.listStroge!!.add(data)
            holder.adapterStroge.refresh(holder.listStroge, position)
        }
        attributeDtoMutableList.forEachIndexed { index, attributeDto ->
            holder.listSelect.add(
                AttributeDtos(
                    attributeDtoMutableList[index].goods_setupid,
                    attributeDtoMutableList[index].attributeVlaue[0]
                )
            )
        }
        // This is replaced by this row's default list only when it does not fit the current
        // attributes. Later taps write into this list.
        if (!keepSelection) listSelectAll = holder.listSelect
        // For attributes color [Red, Blue] and size [S, M] with an empty listSelectAll, binding
        // row 0 sets it to [(color, Red), (size, S)]. Row 1 then finds it fitting and keeps it,
        // and tapping M there turns it into [(color, Red), (size, M)].
        skuByAttributelistBody = SkuByAttributelistBody(listSelectAll, "")
        itemClickListener?.onItemClickListener(skuByAttributelistBody!!)
        holder.adapterStroge.setOnKotlinItemClickListener(object :
            SelectAttrAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(position: Int, positionType: Int) {
                // The tapped value becomes selected and every other value in the row is cleared,
                // then the inner adapter redraws with the new states.
                holder.listStroge?.get(position)!!.status = true
                holder.listStroge!!.forEachIndexed { index, atrTextStatusData ->
                    if (position == index) {
                        holder.listStroge!![position].status = true
                        holder.listSelect.forEach { attributeDto ->
                            holder.listStroge!![position].text =
                                holder.listStroge!![position].text.toString()
                            // Only the listSelectAll entry at positionType changes; the other
                            // attributes keep their values.
                            listSelectAll[positionType].goods_setupValue =
                                holder.listStroge!![position].text.toString()
                        }
                        skuByAttributelistBody = SkuByAttributelistBody(listSelectAll, "")
                        itemClickListener?.onItemClickListener(skuByAttributelistBody!!)
                    } else {
                        holder.listStroge!![index].status = false
                    }

                }
                holder.adapterStroge.refresh(holder.listStroge, holder.positionType)
            }

        })
    }

    override fun getItemCount(): Int {
        return attributeDtoMutableList.size
    }

    /**
     * True only when listSelectAll has one entry per attribute, each with the same goods_setupid
     * at the same index and a value that attribute still offers. For 2 entries against 3
     * attributes it is false at once.
     */
    private fun selectionMatches(): Boolean =
        listSelectAll.size == attributeDtoMutableList.size &&
            listSelectAll.indices.all {
                listSelectAll[it].goods_setupid == attributeDtoMutableList[it].goods_setupid &&
                    listSelectAll[it].goods_setupValue in attributeDtoMutableList[it].attributeVlaue
            }


    /**
     * A null or empty list leaves no rows.
     */
    fun refresh(list: MutableList<AttributeDto>?) {
        attributeDtoMutableList.clear()
        if (!list.isNullOrEmpty()) {
            attributeDtoMutableList.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * 列表的点击事件
     */
    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }


}
