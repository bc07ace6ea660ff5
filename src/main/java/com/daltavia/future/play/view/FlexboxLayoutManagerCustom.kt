/*
 * Caps a FlexboxLayoutManager at maxLines flex lines.
 */
package com.daltavia.future.play.view

import android.content.Context
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayoutManager

class FlexboxLayoutManagerCustom(context: Context, private var maxLines: Int)
    : FlexboxLayoutManager(context) {

    override fun getFlexLinesInternal(): MutableList<FlexLine> {
        val flexLines = super.getFlexLinesInternal()
        // maxLines of zero or less means no cap; e.g. with maxLines 2 and five lines, indices 2 to
        // 4 are cleared from the base class's list in place.
        if (maxLines > 0 && flexLines.size > maxLines){
            flexLines.subList(maxLines, flexLines.size).clear()
        }
        return flexLines
    }

}
