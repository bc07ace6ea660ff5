/*
 * Two app types, each paired with a lowercase string held in value.
 */
package com.daltavia.signsdk.constants

enum class FosAppType(val value: String) {
    CHINA("china"),
    OVERSEAS("overseas")
}
