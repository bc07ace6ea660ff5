/*
 * Hashes strings to SHA-256 or MD5, as raw bytes or as lowercase hex; the hex forms pass the
 * digest bytes through toHex. Also converts strings to and from Base64, turns null-like text into
 * an empty string, and trims a URL down to its scheme and host.
 */
package com.daltavia.kit.helper.extends_

import android.util.Base64

import java.nio.charset.Charset
import java.security.MessageDigest

fun String.toSha256Byte(charsets: Charset= Charsets.UTF_8):ByteArray{
    return MessageDigest.getInstance("SHA-256").digest(this.toByteArray(charsets))
}

fun String.toSha256(charsets: Charset=Charsets.UTF_8):String{
    val digest = MessageDigest.getInstance("SHA-256")
    val bytes = digest.digest(this.toByteArray(charsets))
    return bytes.toHex()
}

fun ByteArray.toHex(): String {
    var result = ""
    for (i in indices) {
        // %02x on a Byte prints two lowercase digits even for negative values (-1 gives "ff"), so
        // SHA-256 yields 64 characters and MD5 yields 32.
        result += String.format("%02x", this[i])
    }
    return result
}


fun String.toMd5(charsets: Charset= Charsets.UTF_8):String{
    val digest = MessageDigest.getInstance("MD5")
    val bytes = digest.digest(this.toByteArray(charsets))
    return bytes.toHex()
}

fun String.toMd5Byte(charsets: Charset= Charsets.UTF_8):ByteArray{
    return MessageDigest.getInstance("MD5").digest(this.toByteArray(charsets))
}


fun String?.clearNull():String{
    this ?: return ""
    // The match ignores case, so "NULL" and "Null" also become empty.
    if (this.equals("null",true)){
        return ""
    }
    return this
}


fun String.downloadUrk(): String {
    var head = ""
    var url = this
    val headInd = url.indexOf("://")
    if (headInd != -1) {
        head = url.substring(0, headInd + 3)
        url = url.substring(headInd + 3)
    }

    val c = '/'
    val footIndex = url.indexOf(c)
    if (footIndex != -1) {
        url = url.substring(0, footIndex + 1)
    }
    return head + url
}



fun String.encodeBase64():String{
    // Base64.DEFAULT wraps long output with line breaks and ends it with a newline.
    return Base64.encodeToString(this.toByteArray(),Base64.DEFAULT)
}

fun String.decodeBase64():String{
    // Malformed Base64 throws IllegalArgumentException; the decoded bytes are read as UTF-8.
    return String(Base64.decode(this,Base64.DEFAULT))
}
