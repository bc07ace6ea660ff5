/*
 * Validates strings against regular expressions through one full-match helper, and reformats
 * numeric text with a decimal pattern.
 */
package com.daltavia.kit.helper.extends_

import java.text.DecimalFormat
import java.util.regex.Pattern

private const val TAG = "StringExtends"

//正则匹配
fun isMatch(value:String,regex:String):Boolean{
    // matches() needs the whole value to fit the pattern, not just a substring. The pattern is
    // compiled again on each call.
    return Pattern.compile(regex).matcher(value).matches()
}

//以字母开头，只允许英文、数字和下划线
fun String.isOnlyEngAndNum():Boolean{
    // Needs a leading letter plus at least one more character, so a one-letter string such as "a"
    // fails.
    return isMatch(this,"^[a-zA-Z][a-zA-Z0-9_]+\$")
}

//台湾手机号
fun String.isMobileTW():Boolean{
    // Hyphens are optional, so both "912-345-678" and "912345678" match.
    return isMatch(this,"^9\\d{2}-?\\d{3}-?\\d{3}\$")
}

fun String.isEmail():Boolean{
    return isMatch(this,"^([a-zA-Z0-9._%-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,4})\$")
}
//中国手机号
fun String.isMobileCN():Boolean{
    if (this.length != 11){
        return false
    }
    return isMatch(this,"^((13[0-9])|(14[5,7,9])|(15([0-3]|[5-9]))|(166)|(17[0,1,3,5,6,7,8])|"
            + "(18[0-9])|(19[0-9]))\\d{8}$")
}

fun String.toDecimal(format: String ="0.00"):String{
    if (format.indexOf(".") == -1){
        throw IllegalArgumentException("小数点格式有误")
    }
    // Non-numeric text throws NumberFormatException. With the default pattern, "2.5" becomes
    // "2.50".
    val double = this.toDouble()
    return DecimalFormat(format).format(double)
}
