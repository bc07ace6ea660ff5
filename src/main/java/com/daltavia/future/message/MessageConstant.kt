/*
 * These are the view-type codes the adapter maps to row holders.
 */
package com.daltavia.future.message

object MessageConstant {
    const val COMMON = 0
    const val SYSTEM = 1
}
