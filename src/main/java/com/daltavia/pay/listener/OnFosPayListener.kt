/*
 * Callback that receives a payment outcome as one integer code.
 */
package com.daltavia.pay.listener

interface OnFosPayListener {
    fun onPayResult(result: Int)
}
