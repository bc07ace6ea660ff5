/*
 * Lists the intent strings for dictionary queries, one constant per string. Each value equals its
 * constant's name without the ACTION_ prefix. DictionaryIntent.dispatch compares the incoming
 * intent against a list of these by exact, case-sensitive match, and the trailing comments give
 * the query each one stands for.
 */
package com.wx.actionlib.edu.dictionary

object DictionaryContent {

    const val ACTION_COMPOSE_WORD = "COMPOSE_WORD"
    const val ACTION_QUERY = "QUERY"
    const val ACTION_SIMPLE_QUERY = "SIMPLE_QUERY"
    const val ACTION_DISASSEMBLE_QUERY = "DISASSEMBLE_QUERY"
    const val ACTION_ADD_QUERY = "ADD_QUERY"  // 加字
    const val ACTION_MINUS_QUERY = "MINUS_QUERY"  // 减字查询
    const val ACTION_SYNONYM_QUERY = "SYNONYM_QUERY"  // 同义词
    const val ACTION_ANTONYM_QUERY = "ANTONYM_QUERY"  // 反义词
    const val ACTION_HOMOPHONE_QUERY = "HOMOPHONE_QUERY"  //同音字
    const val ACTION_DIFFERENCE_QUERY = "DIFFERENCE_QUERY"  //易混淆字
    const val ACTION_MEANING_QUERY = "MEANING_QUERY"  //释义
    const val ACTION_SOURCE_QUERY = "SOURCE_QUERY"  //来源
    /**
     * SIMILAR_QUERY and SYNONYM_QUERY are distinct strings even though both comments describe
     * kinds of synonym. DictionaryIntent handles both in the same way.
     */
    const val ACTION_SIMILAR_QUERY = "SIMILAR_QUERY"  //近义词

    const val ACTION_USE_QUERY = "USE_QUERY"  //用法
    const val ACTION_CHAR_QUERY = "CHAR_QUERY"  //字查询
    const val ACTION_STRUCTURE_QUERY = "STRUCTURE_QUERY"
    const val ACTION_RADICALS_QUERY = "RADICALS_QUERY" //部首查询
    const val ACTION_MEANING_AND_SOURCE = "MEANING_AND_SOURCE" //释义和来源
    const val ACTION_PINYIN_QUERY = "PINYIN_QUERY" //拼音查询
    /**
     * STROKE_QUERY and ORDER_QUERY both concern stroke order according to their comments, but they
     * are separate strings. A request must carry the exact text of one of them.
     */
    const val ACTION_STROKE_QUERY = "STROKE_QUERY" //笔画/笔顺查询
    const val ACTION_WRITE_QUERY = "WRITE_QUERY" //书写查询
    const val ACTION_TRADITIONAL_QUERY = "TRADITIONAL_QUERY" //繁体字查询
    const val ACTION_SENTENCE_QUERY = "SENTENCE_QUERY" //造句查询
    const val ACTION_IDIOMS_QUERY = "IDIOMS_QUERY"     // 查成语
    const val ACTION_WORDS_QUERY = "WORDS_QUERY" //组词查询
    const val ACTION_WORDMEANING_QUERY = "WORDMEANING_QUERY" //词义查询
    const val ACTION_PARTOFSPEECH_QUERY = "PARTOFSPEECH_QUERY"
    const val ACTION_CLASSIFY_QUERY = "CLASSIFY_QUERY"
    const val ACTION_SIDE_QUERY = "SIDE_QUERY" //偏旁查询
    const val ACTION_ADD_RADICALS = "ADD_RADICALS" //增加部首查询
    const val ACTION_MINUS_RADICALS = "MINUS_RADICALS" //减部首查询
    const val ACTION_CHANGE_RADICALS = "CHANGE_RADICALS" //改变部首查询
    const val ACTION_ADD_SIDE = "ADD_SIDE" //增加偏旁
    const val ACTION_MINUS_SIDE = "MINUS_SIDE" //减偏旁
    const val ACTION_CHANGE_SIDE = "CHANGE_SIDE" //改变偏旁
    const val ACTION_ORDER_QUERY = "ORDER_QUERY" //字的笔顺
    /**
     * This combined intent is separate from SYNONYM_QUERY and ANTONYM_QUERY. Renaming any value
     * here changes which incoming strings DictionaryIntent accepts.
     */
    const val ACTION_SYNONYM_AND_ANTONYM = "SYNONYM_AND_ANTONYM" //近义/反义词
}
