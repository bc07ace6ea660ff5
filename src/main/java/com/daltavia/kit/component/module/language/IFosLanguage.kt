/*
 * The contract for a selectable language: its locale and a mutable in-use flag.
 */
package com.daltavia.kit.component.module.language

import java.util.Locale

interface IFosLanguage {
    val locale: Locale
    var isUse: Boolean
}
