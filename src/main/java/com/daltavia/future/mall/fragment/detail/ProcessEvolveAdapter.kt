/*
 * Renders a list of Progres steps, one row each, showing the step's Name, a status icon and two
 * line views, all styled by the step's State flag. Callers fill it only through refresh, which
 * copies the items into the adapter's own list and redraws every row. onBindViewHolder then reads
 * each row's item by position and also looks at the list size to tell whether the row is the first
 * or the last.
 */
package com.daltavia.future.mall.fragment.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.future.mall.R
import com.daltavia.future.mall.databinding.FosFutureMallItemSaleProcessListBinding
import com.daltavia.module.api.data.mall.Progres

class ProcessEvolveAdapter : RecyclerView.Adapter<ProcessEvolveAdapter.ViewHolder>() {

    /**
     * Owned by the adapter and replaced only in refresh; every bind reads from it by position.
     */
    private val list = mutableListOf<Progres>()

    private var itemClickListener: IKotlinItemClickListener? = null

    inner class ViewHolder(val bind: FosFutureMallItemSaleProcessListBinding) :
        RecyclerView.ViewHolder(bind.root)

    /**
     * attachToParent is false because RecyclerView attaches the row itself, while passing parent
     * still lets the row's layout params resolve against it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            FosFutureMallItemSaleProcessListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind.tvText.text = list[position].Name
        // A true State picks the status icon and a false one the grey circle; setting it on every
        // bind overwrites whatever a recycled holder showed before.
        if(list[position].State){
            holder.bind.ivStatus.setBackgroundResource(R.drawable.fos_future_mall_wuliu_status_icon)
        }else{
            holder.bind.ivStatus.setBackgroundResource(R.drawable.fos_future_mall_ic_common_circle_bg_grey_process)
        }
        val context=holder.bind.root.context
        // Both line views take the same colour chosen by State, and each branch sets both, so no
        // row keeps a previous item's colour.
        if(list[position].State){
            holder.bind.view.setBackgroundColor(ContextCompat.getColor(context, com.daltavia.future.resource.R.color.fos_res_mall_50acf3))
            holder.bind.view1.setBackgroundColor(ContextCompat.getColor(context, com.daltavia.future.resource.R.color.fos_res_mall_50acf3))
        }else{
            holder.bind.view.setBackgroundColor(ContextCompat.getColor(context, com.daltavia.future.resource.R.color.fos_res_mall_dadada))
            holder.bind.view1.setBackgroundColor(ContextCompat.getColor(context, com.daltavia.future.resource.R.color.fos_res_mall_dadada))
        }

        holder.bind.view.visibility=if(position==0){
            View.INVISIBLE
        }else{
            View.VISIBLE
        }

        // With 3 items, row 0 hides view, row 2 hides view1 and row 1 shows both; with a single
        // item both are hidden.
        holder.bind.view1.visibility=if(position==list.size-1){
            View.INVISIBLE
        }else{
            View.VISIBLE
        }



    }

    override fun getItemCount(): Int = list.size

    /**
     * Items are copied into the internal list, so later changes to the caller's list do not reach
     * the rows until refresh is called again.
     */
    fun refresh(list: List<Progres>) {
        this.list.clear()
        if (list.isNotEmpty()) {
            this.list.addAll(list)
        }
        notifyDataSetChanged()
    }

    interface IKotlinItemClickListener {
        fun onItemClickListener(position: Int)
    }

    /**
     * 將點擊事件向調用者公開
     */
    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }
}
