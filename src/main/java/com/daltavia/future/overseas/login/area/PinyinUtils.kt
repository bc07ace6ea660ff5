/*
 * Turns a string into toneless lowercase pinyin for sorting. Each character in the basic CJK
 * ideograph range is replaced by its first reading, and other characters pass through unchanged.
 */
package com.daltavia.future.overseas.login.area

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination

/**
 * 汉字转成拼音的工具类
 */
object PinyinUtils {

    fun getPingYin(inputString: String?): String {
        val format = HanyuPinyinOutputFormat()
        format.caseType = HanyuPinyinCaseType.LOWERCASE
        format.toneType = HanyuPinyinToneType.WITHOUT_TONE
        format.vCharType = HanyuPinyinVCharType.WITH_V
        val output = StringBuilder()

        // Null input, empty input and the literal text "null" all skip conversion and return "*".
        if (inputString != null && inputString.isNotEmpty() && "null" != inputString) {
            // Trims every character at or below the space code from both ends, so leading and
            // trailing control characters are removed too.
            val trimmed = inputString.trim { it <= ' ' }
            val chars = trimmed.toCharArray()

            try {
                for (i in chars.indices) {
                    val char = chars[i]
                    if (Regex("[\\u4E00-\\u9FA5]+").matches(char.toString())) {
                        // Only the first reading is kept, so a character with several
                        // pronunciations maps to just one; the WITH_V setting writes ü as v.
                        output.append(PinyinHelper.toHanyuPinyinStringArray(char, format)[0])
                    } else {
                        output.append(char)
                    }
                }
            } catch (e: BadHanyuPinyinOutputFormatCombination) {
                e.printStackTrace()
            }

            return output.toString()
        } else {
            return "*"
        }
    }
}
