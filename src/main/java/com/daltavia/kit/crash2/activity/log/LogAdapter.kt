/*
 * Backs the activity's ListView with FosLogFile entries, drawing each one as its name plus a
 * folder or file icon. Rows are recycled: a Holder with the row's views is kept in the view's tag,
 * so findViewById runs once per inflated row. refresh() replaces the whole list and notifies the
 * ListView, and the activity also reads list directly when copying.
 */
package com.daltavia.kit.crash2.activity.log

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.daltavia.kit.crash.R

class LogAdapter(context: Context) : BaseAdapter() {

    private val layoutInflater by lazy {
        LayoutInflater.from(context)
    }

    val list: MutableList<FosLogFile> = mutableListOf()

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): FosLogFile {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids are positions, so an entry's id changes when refresh() reorders the list.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        val view = convertView ?: layoutInflater.inflate(R.layout.fos_kit_crash_holder, null)

        // A recycled view already carries its Holder in the tag.
        val hold: Holder = if (view.tag == null) {
            Holder().apply {
                tvName = view.findViewById(R.id.tvFileName)
                ivIcon = view.findViewById(R.id.ivIcon)
                view.tag = this
            }
        } else {
            view.tag as Holder
        }

        val item = list[position]
        hold.tvName.text = item.file?.name

        // Entries whose file is null or is not a directory get the file icon.
        val resId = if (item.file?.isDirectory == true) {
            R.drawable.fos_kit_crash_ic_folder
        } else {
            R.drawable.fos_kit_crash_ic_file
        }
        hold.ivIcon.setImageResource(resId)

        return view
    }

    fun refresh(list: List<FosLogFile>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    class Holder {
        lateinit var tvName: TextView
        lateinit var ivIcon: ImageView
    }

    companion object {
        private const val TAG = "LogAdapter"
    }
}
