/*
 * Classifies a path as an image or a video by its file name extension, matched case-insensitively,
 * after checking that the file exists.
 */
package com.daltavia.kit.helper.io

import java.io.File
import java.util.regex.Matcher
import java.util.regex.Pattern

object FileTypeHelper {

    const val IMAGE = "image"
    const val VIDEO = "video"

    private val IMAGE_PATTERN: Pattern =
        Pattern.compile(".*\\.(jpg|jpeg|png|gif)$", Pattern.CASE_INSENSITIVE)
    private val VIDEO_PATTERN: Pattern =
        Pattern.compile(".*\\.(mp4|avi|mov|wmv)$", Pattern.CASE_INSENSITIVE)

    /**
     * Returns false for a missing file. Otherwise the whole name must end in one of the
     * extensions, so "a.JPG" matches but "a.jpg.txt" does not.
     */
    fun isImage(filePath: String): Boolean {
        val file = File(filePath)
        if (file.exists()) {
            val matcher: Matcher = IMAGE_PATTERN.matcher(file.name)
            return matcher.matches()
        }
        return false
    }

    fun isVideo(filePath: String): Boolean {
        val file = File(filePath)
        if (file.exists()) {
            val matcher: Matcher = VIDEO_PATTERN.matcher(file.name)

            return matcher.matches()
        }
        return false
    }

}
