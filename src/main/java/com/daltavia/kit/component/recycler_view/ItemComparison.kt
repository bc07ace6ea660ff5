/*
 * Supplies the two equality checks FosPagingDataAdapter gives its DiffUtil callback.
 */
package com.daltavia.kit.component.recycler_view

interface ItemComparison<T> {

    fun areItemsTheSame(oldItem: T, newItem: T): Boolean

    fun areContentsTheSame(oldItem: T, newItem: T): Boolean

}
