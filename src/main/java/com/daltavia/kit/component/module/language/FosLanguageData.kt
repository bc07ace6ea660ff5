/*
 * Holds one supported locale and whether the app currently uses it.
 */
package com.daltavia.kit.component.module.language

import java.util.Locale

data class FosLanguageData(
    override val locale: Locale,
    override var isUse: Boolean = false
): IFosLanguage
