/*
 * Shows one row per product attribute, each holding a nested SelectAttriAdapter whose chips are
 * that attribute's values, and reports the combined choice to a listener as a
 * SkuByAttributelistBody. listSelectAll is shared by all rows and holds one AttributeDtos (setup
 * id and chosen value) per attribute, in attribute order. Binding a row keeps it when it still
 * fits the attributes and otherwise resets it to each attribute's first value. The listener is
 * called on every bind and on every chip click, so it should be set before refresh.
 */
package com.daltavia.future.pointsmall.fragment.detail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.daltavia.future.pointmall.databinding.FosFutureMallItemProductAttriItemBinding
import com.daltavia.future.pointsmall.fragment.classify.TextStatusData
import com.daltavia.module.api.data.mall.AttributeDto
import com.daltavia.module.api.data.mall.AttributeDtos
import com.daltavia.module.api.data.mall.SkuByAttributelistBody

class AttriAdapter() : RecyclerView.Adapter<AttriAdapter.ViewHolder>() {

    /**
     * Rows shown by this adapter, one per attribute; refresh replaces the contents.
     */
    private val attributeDtoMutableList = mutableListOf<AttributeDto>()

    private var itemClickListener: IKotlinItemClickListener? = null
    private var skuByAttributelistBody: SkuByAttributelistBody? = null
    /**
     * Index i matches attributeDtoMutableList[i]. After a reset it is the same list object as the
     * binding holder's listSelect.
     */
    private var listSelectAll: MutableList<AttributeDtos> = mutableListOf()

    inner class ViewHolder(val bind: FosFutureMallItemProductAttriItemBinding) :
        RecyclerView.ViewHolder(bind.root) {
        var positionType: Int = 0
        val adapterStroge = SelectAttriAdapter()
        var listStroge: MutableList<TextStatusData>? = mutableListOf()
        var listSelect: MutableList<AttributeDtos> = mutableListOf()
    }

    /**
     * 创建ViewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate =
            FosFutureMallItemProductAttriItemBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
        return ViewHolder(inflate)
    }

    /**
     * 绑定ViewHolder
     *
     * @param holder
     * @param position
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // listStroge and listSelect are only ever appended to during a bind, so the holder is kept
        // out of reuse to stop a later bind from stacking a second set of entries.
        holder.setIsRecyclable(false)

        holder.bind.tvTitle.text = attributeDtoMutableList[position].attributeName
        holder.positionType = position
        //recycleview子集adapter
        holder.bind.rvData.adapter = holder.adapterStroge
        //数据
        // The value already chosen for this attribute starts selected; with no earlier choice only
        // the first value does.
        val keepSelection = selectionMatches()
        // Example: values ["Red","Blue"] with "Blue" saved for this row give Red false and Blue
        // true; with no fitting selection, Red (index 0) is true. The child adapter is refreshed
        // after each value is added.
        attributeDtoMutableList[position].attributeVlaue.forEachIndexed { index, s ->
            val data = if (if (keepSelection) s == listSelectAll[position].goods_setupValue else index == 0) {
                TextStatusData(attributeDtoMutableList[position].attributeVlaue[index],
                    true)
            } else {
                TextStatusData(attributeDtoMutableList[position].attributeVlaue[index],
                    false)
            }
            holder.listStroge!!.add(data)
            holder.adapterStroge.refresh(holder.listStroge, position)
        }

        // Builds a default of each attribute's first value, which requires every attributeVlaue to
        // be non-empty, or [0] throws IndexOutOfBoundsException.
        attributeDtoMutableList.forEachIndexed { index, _ ->
            holder.listSelect.add(AttributeDtos(attributeDtoMutableList[index].goods_setupid,
                attributeDtoMutableList[index].attributeVlaue[0]))
        }
        // listSelectAll is replaced by this row's default list only when it does not fit the
        // current attributes. Clicks in any row write into it at that row's index.
        if (!keepSelection) listSelectAll = holder.listSelect

        skuByAttributelistBody = SkuByAttributelistBody(listSelectAll, "")

        // Fires on bind as well, so the listener gets the starting selection before any click.
        itemClickListener?.onItemClickListener(skuByAttributelistBody!!)

        /**
         * child
         * 接口回调
         */
        holder.adapterStroge.setOnKotlinItemClickListener(object :
            SelectAttriAdapter.IKotlinItemClickListener {
            // position is the clicked chip's index and positionType is the row index that
            // SelectAttriAdapter was given in refresh. The clicked chip becomes selected, the
            // others are cleared, and the listener is told once.
            override fun onItemClickListener(position: Int, positionType: Int) {
                holder.listStroge?.get(position)!!.status = true
                holder.listStroge!!.forEachIndexed { index, _ ->
                    if (position == index) {
                        holder.listStroge!![index].status = true
                        holder.listSelect.forEach { listSelectDto ->
                            holder.listStroge!![position].text =
                                holder.listStroge!![position].text.toString()
                            // Example: clicking "Blue" in row 1 sets listSelectAll[1] to "Blue"
                            // and leaves the other rows' choices untouched.
                            listSelectAll[positionType].goods_setupValue =
                                holder.listStroge!![position].text.toString()
                        }
                        skuByAttributelistBody = SkuByAttributelistBody(listSelectAll, "")
                        itemClickListener?.onItemClickListener(skuByAttributelistBody!!)

                    } else {
                        holder.listStroge!![index].status = false
                    }
                }
                // Passes this row's index again so the child's later callbacks keep reporting the
                // right positionType.
                holder.adapterStroge.refresh(holder.listStroge, position = holder.positionType)
            }
        })
    }

    override fun getItemCount(): Int {
        return attributeDtoMutableList.size
    }

    /**
     * True only when there is one entry per attribute, with the same setup ids in the same order,
     * and each chosen value appears among that attribute's values. Two empty lists also count as a
     * match. A new product with different ids gives false, so rows fall back to their first
     * values.
     */
    private fun selectionMatches(): Boolean =
        listSelectAll.size == attributeDtoMutableList.size &&
            listSelectAll.indices.all {
                listSelectAll[it].goods_setupid == attributeDtoMutableList[it].goods_setupid &&
                    listSelectAll[it].goods_setupValue in attributeDtoMutableList[it].attributeVlaue
            }

    /**
     * A null or empty list leaves no rows. notifyDataSetChanged rebinds every row, and each bind
     * calls the listener again.
     */
    fun refresh(list: List<AttributeDto>?) {
        attributeDtoMutableList.clear()
        if (!list.isNullOrEmpty()) {
            attributeDtoMutableList.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * 接口回调
     */
    interface IKotlinItemClickListener {
        /**
         * 点击的监听事件
         * @param skuByAttributelistBody
         */
        fun onItemClickListener(skuByAttributelistBody: SkuByAttributelistBody)
    }

    /**
     * 传递一个IKotlinItemClickListener类型的参数
     *
     * @param itemClickListener
     */
    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        /**
         *为adapter中的方法添加引用
         */
        this.itemClickListener = itemClickListener
    }
}
