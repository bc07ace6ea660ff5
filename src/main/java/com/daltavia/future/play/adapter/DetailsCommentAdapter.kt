/*
 * Shows a list of user comments in a RecyclerView, binding each row's icon, nickname, star rating
 * and message text from one DetailsCommentData. Callers supply data through refresh, which
 * replaces every row, or refreshAdd, which appends more rows after the existing ones. Both methods
 * redraw the whole list afterwards.
 */
package com.daltavia.future.play.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.component.glide.load
import com.daltavia.future.play.databinding.FosFutureItemDetailsCommentLayoutBinding
import com.daltavia.module.api.data.play.DetailsCommentData

class DetailsCommentAdapter : RecyclerView.Adapter<DetailsCommentAdapter.DetailsCommentHolder>() {

    companion object {
        private const val TAG = "DetailsCommentAdapter"
    }

    /**
     * The adapter keeps its own list, and the elements of each incoming list are added to it, so
     * later changes to a caller's list object do not alter the rows.
     */
    private val list = mutableListOf<DetailsCommentData>()

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DetailsCommentHolder(
            FosFutureItemDetailsCommentLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun onBindViewHolder(holder: DetailsCommentHolder, position: Int) {

        val data = list[position]

        holder.bind.ivUserIcon.load(data.userico, 16)
        holder.bind.tvUserName.text = data.nickname
        // The rating view takes a Float, so fraction is converted here.
        holder.bind.rbUserEvaluation.rating = data.fraction.toFloat()
        holder.bind.tvUserMsg.text = data.contents

    }

    /**
     * A null or empty argument clears the adapter and leaves zero rows.
     */
    fun refresh(list: List<DetailsCommentData>?) {
        this.list.clear()
        if (!list.isNullOrEmpty()) {
            this.list.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * A null or empty argument keeps the existing rows but still triggers a full redraw.
     */
    fun refreshAdd(list: List<DetailsCommentData>?) {
        if (!list.isNullOrEmpty()) {
            this.list.addAll(list)
        }
        notifyDataSetChanged()
    }

    class DetailsCommentHolder(val bind: FosFutureItemDetailsCommentLayoutBinding) : RecyclerView.ViewHolder(bind.root)

}
