/*
 * Formats a number string for display by adding a unit label and a space in front of it. The label
 * is either the points text or the yen sign, which is decoded from an HTML entity. Two of the
 * variants also shrink the text from the first decimal point onward to 80% size.
 */
package com.daltavia.future.resource.extends_

import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan

/**
 * Example: "12.50" becomes "积分 12.50", with ".50" at 80% size. Searching for the dot in the full
 * string works because the prefix holds no dot.
 */
fun String.changTvSizePoint(): SpannableString{
    val changString = Html.fromHtml("积分", 0).toString() + " " + this
    var s = SpannableString(changString)
    if (this.contains( ".")){
        s.setSpan(
            RelativeSizeSpan(0.8f), //0.8f即原来默认大小的80%
            changString.indexOf("."),
            changString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    return s
}
/**
 * Uses the same prefix as changTvSizePoint but adds no span, so all the text stays one size.
 */
fun String.addMoneyUnitPoint():SpannableString{
    val changString = Html.fromHtml("积分", 0).toString() + " " + this
    return SpannableString(changString)
}
fun String.addMoneyUnit():SpannableString{
    val changString = Html.fromHtml("&yen", 0).toString() + " " + this
    return SpannableString(changString)
}

/**
 * Yen version of changTvSizePoint; a value with no dot, such as "30", gets no span.
 */
fun String.changTvSize(): SpannableString{
    val changString = Html.fromHtml("&yen", 0).toString() + " " + this
    var s = SpannableString(changString)
    if (this.contains( ".")){
        s.setSpan(
            RelativeSizeSpan(0.8f), //0.8f即原来默认大小的80%
            changString.indexOf("."),
            changString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    return s
}
