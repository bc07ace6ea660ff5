/*
 * Declares a footer flag and a view-type lookup returning a FosHolder class, or null.
 */
package com.daltavia.kit.component.recycler_view

interface IRecyclerFooter {

    var hasFooter : Boolean

    fun getFooterHolderClass(viewType : Int): Class<out FosHolder>?

}
