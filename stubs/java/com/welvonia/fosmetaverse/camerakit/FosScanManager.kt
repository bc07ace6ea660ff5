// Stand-in for the camera kit's QR/bank-card scanner (a camera device). It lets the callers run:
// no camera is opened and no scan result is ever reported.
package com.welvonia.fosmetaverse.camerakit

import androidx.appcompat.app.AppCompatActivity

object FosScanManager {

    interface IScan {
        fun scanOpenCvBankResult(bankResult: String?)
        fun scanQrResult(qrRestult: String?)
    }

    private var scanListener: IScan? = null

    fun initScanOnCreate(activity: AppCompatActivity) {}

    fun scan(activity: AppCompatActivity, type: Int) {}

    fun setScanListener(listener: IScan?) {
        scanListener = listener
    }
}
