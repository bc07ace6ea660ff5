/*
 * Maps a label to an app region, matching case-insensitively; null, empty or unknown text, such as
 * "eu", falls back to CHINA.
 */
package com.daltavia.service.data

enum class FosAppType(val label: String) {
    CHINA("china"),
    OVERSEAS("overseas");

    companion object {
        private const val TAG = "FosAppType"
        fun find(text: String?): FosAppType {
            if (text.isNullOrEmpty()) return CHINA
            FosAppType.values().forEach {
                if (it.label.equals(text, true)) {
                    return it
                }
            }
            return CHINA
        }
    }
}
