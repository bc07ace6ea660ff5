/*
 * Shows product rows from a CommodityClassIdData list in a RecyclerView and forwards taps to one
 * optional listener. refresh replaces the adapter's own copy of the data and redraws every row.
 * onBindViewHolder then fills each row from that copy and connects two click targets, the detail
 * area and the add button, to the listener with the row's position.
 */
package com.daltavia.future.pointsmall.fragment.classify

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.component.glide.load
import com.daltavia.future.pointmall.databinding.FosFutureMallItemProductClassifyListBinding
import com.daltavia.future.resource.extends_.changTvSizePoint
import com.daltavia.module.api.data.mall.CommodityClassIdData

class ClassifyAdapter : RecyclerView.Adapter<ClassifyAdapter.ViewHolder>() {

  interface IKotlinItemClickListener {
    fun onItemClickListener(position: Int)

    fun onAddCarClickListener(position: Int)
  }

  /**
   * Null until setOnKotlinItemClickListener is called; taps before then do nothing because of the
   * safe calls.
   */
  private var itemClickListener: IKotlinItemClickListener? = null

  /**
   * Owned copy filled only by refresh, so later changes to the list passed in do not reach the
   * adapter.
   */
  private val list = arrayListOf<CommodityClassIdData>()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding = FosFutureMallItemProductClassifyListBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false
    )
    return ViewHolder(binding)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // Both lambdas capture the position passed to this bind call, and they are replaced each time
    // the holder is rebound.
    holder.bind.consDetail.setOnClickListener {
      itemClickListener?.onItemClickListener(position)
    }
    holder.bind.ivAdd.setOnClickListener {
      itemClickListener?.onAddCarClickListener(position)
    }

    holder.bind.tvName.text = list[position].SkuName
    holder.bind.tvStroge.text = list[position].attributeStr
    holder.bind.tvGuarantee.text = list[position].Guarantee
    holder.bind.ivPhone.apply {
      load(list[position].ImgUrl, 5)
    }
    holder.bind.tvMoney.apply {
      text = list[position].SkuPrice.toString().changTvSizePoint()
    }
    holder.bind.tvMoneyOrigin.apply {
      text = list[position].OriginalPrice.toString().changTvSizePoint()

      // Assignment overwrites every paint flag, leaving only strike-through and anti-aliasing on
      // the original price.
      paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
    }

  }

  override fun getItemCount(): Int {
    return list.size
  }

  @SuppressLint("NotifyDataSetChanged")
  fun refresh(list: List<CommodityClassIdData>?) {
    // Null and empty input both end with an empty list, so the adapter shows no rows.
    this.list.clear()
    if (list.isNullOrEmpty().not()) {
      this.list.addAll(list!!)
    }
    notifyDataSetChanged()
  }

  fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
    this.itemClickListener = itemClickListener
  }

  inner class ViewHolder(val bind: FosFutureMallItemProductClassifyListBinding) :
    RecyclerView.ViewHolder(bind.root)


}
