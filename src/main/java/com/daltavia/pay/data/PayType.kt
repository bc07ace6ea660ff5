/*
 * Numbers three payment kinds; find scans them in order and returns null for an unknown number.
 */
package com.daltavia.pay.data

enum class PayType(val value: Int) {
    WX_PAY(1),
    ALI_PAY(2),
    FOS_PAY(3);

    companion object {
        infix fun find(value: Int): PayType? {
            for (type in values()) {
                if (type.value == value) return type
            }
            return null
        }
    }

}
