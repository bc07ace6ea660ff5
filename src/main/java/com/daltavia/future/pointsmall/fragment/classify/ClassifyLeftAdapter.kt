/*
 * Shows category rows that each display a text, styled as selected or unselected from
 * ClassifyStatusData.status. refresh copies the given list and redraws all rows. onBindViewHolder
 * styles each row and stores its position in the holder. The click listener, set once per holder,
 * reports that stored position when the text is tapped.
 */
package com.daltavia.future.pointsmall.fragment.classify

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.future.pointmall.databinding.FosFutureMallItemProductOrderSearchListBinding
import com.daltavia.future.resource.R

class ClassifyLeftAdapter : RecyclerView.Adapter<ClassifyLeftAdapter.ViewHolder>() {

  companion object {
    private const val TAG = "ClassifyLeftAdapter"
  }

  interface IKotlinItemClickListener {
    fun onItemClickListener(position: Int)
  }

  private var itemClickListener: IKotlinItemClickListener? = null

  /**
   * Filled only through refresh; its status flags decide which rows look selected.
   */
  private val list = arrayListOf<ClassifyStatusData>()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding = FosFutureMallItemProductOrderSearchListBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false
    )
    return ViewHolder(binding)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {

    // Stored on every bind so the click handler set in init reports the row the holder currently
    // shows, not the one it was created for.
    holder.holderPosition = position

    holder.bind.tvText.text = list[position].text

    val context = holder.bind.root.context

    // Any status other than true gets the unselected style. Both branches set colour, marker
    // visibility and background, so a recycled holder never keeps the previous row's style.
    if (list[position].status == true) {

      holder.bind.tvText.setTextColor(
        ContextCompat.getColor(context, R.color.fos_res_mall_50acf3)
      )

      holder.bind.ivSelect.visibility = View.VISIBLE

      holder.bind.itemSelectType.setBackgroundResource(R.color.fos_res_white)

    } else {

      holder.bind.tvText.setTextColor(
        ContextCompat.getColor(context, R.color.fos_res_mall_343434)
      )

      // INVISIBLE rather than GONE keeps the marker's space, so the text does not shift between
      // states.
      holder.bind.ivSelect.visibility = View.INVISIBLE

      holder.bind.itemSelectType.setBackgroundResource(R.color.fos_res_mall_f3f4f6)
    }
  }

  override fun getItemCount(): Int {
    return list.size
  }

  @SuppressLint("NotifyDataSetChanged")
  fun refresh(list: List<ClassifyStatusData>?) {
    this.list.clear()
    if (list.isNullOrEmpty().not()) {
      this.list.addAll(list!!)
    }
    notifyDataSetChanged()
  }

  fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
    this.itemClickListener = itemClickListener
  }

  inner class ViewHolder(val bind: FosFutureMallItemProductOrderSearchListBinding) :
    RecyclerView.ViewHolder(bind.root) {

    /**
     * Holds zero only until the first bind.
     */
    var holderPosition: Int = 0

    init {
      // Only the text view is clickable; taps elsewhere on the row are not reported.
      bind.tvText.setOnClickListener {
        itemClickListener?.onItemClickListener(holderPosition)
      }
    }
  }


}
