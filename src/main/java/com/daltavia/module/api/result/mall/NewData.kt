/*
 * Holds one mall category record; every field, even the sort order and flags, is a String.
 */
package com.daltavia.module.api.result.mall

data class NewData(
    val FId:String,
    val ClassName:String,
    val OrderBy:String,
    val IsDelete:String,
    val IsShelves:String,
    val Remarks:String,
    val CreateName:String,
    val CreateTime:String
)
