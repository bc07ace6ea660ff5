/*
 * Shows one OTA update prompt for the glasses at a time and, on confirm, records the pending
 * upgrade and opens the OTA upgrade flow. show builds the only instance through the private
 * constructor, sets message, version and URL, and commits it synchronously, while onUiDestroy
 * frees the companion slot. While shown, a USB detach closes it through a listener added in
 * onUiCreate and removed in onUiDestroy.
 */
package com.daltavia.module.arlauncher.dialog

import android.hardware.usb.UsbDevice
import androidx.fragment.app.FragmentManager
import com.daltavia.future.resource.R
import com.daltavia.kit.component.base.dialog.abstracts.AbstractDialogFragment
import com.daltavia.kit.component.module.presentation.FosGlassAction
import com.daltavia.kit.component.module.presentation.OnFosUsbListener
import com.daltavia.kit.crash2.FosLog
import com.daltavia.module.arlauncher.database.U3dDatabaseManager
import com.daltavia.module.arlauncher.database.schema.GlassOtaSchema
import com.daltavia.module.arlauncher.databinding.FosOtaDialogOtaUpdateBinding
import com.daltavia.service.FosServiceFactory
import com.daltavia.service.data.glass_ota.FosGlassVersion

class OtaUpdateDialog private constructor() : AbstractDialogFragment<FosOtaDialogOtaUpdateBinding>() {

    companion object {
        private const val TAG = "OtaUpdateDialog"

        /**
         * Holds the showing instance; while it is non-null, further show calls are ignored.
         */
        private var dialog: OtaUpdateDialog? = null

        fun show(fragmentManager: FragmentManager, message: String, version: FosGlassVersion, downloadUrl: String) {
            FosLog.e(TAG, "show ota dialog", dialog)
            if (dialog != null) {
                return
            }
            // Fields are assigned before showNow so the lateinit version and downloadUrl are set
            // before the fragment is attached.
            dialog = OtaUpdateDialog().apply {
                this.message = message
                this.version = version
                this.downloadUrl = downloadUrl
                showNow(fragmentManager, TAG)
            }
        }
    }

    private var message = ""

    private lateinit var version: FosGlassVersion
    private lateinit var downloadUrl: String

    private val usbAttachedListener = object : OnFosUsbListener {
        override fun onUsbAttached(devices: UsbDevice) {}

        override fun onUsbDetached() {
            dismiss()
        }

        override fun onUsbAttachedWithPermission(
            devices: UsbDevice?,
            hasPermission: Boolean,
            action: FosGlassAction?
        ) {
        }
    }

    override fun onUiCreate() {
        FosServiceFactory.instance.receiver.addUsbListener(usbAttachedListener)
        // An empty message falls back to the default OTA update title.
        bind.tvOtaUpdateTitle.text = message.takeIf { it.isNotEmpty() } ?: getString(R.string.fos_res_home_ota_update)
        bind.tvOtaUpdateCancel.setOnClickListener {
            dismiss()
        }
        bind.tvOtaUpdateSubmit.setOnClickListener {
            // With no URL, the version is recorded with an empty file location.
            val schema = if (downloadUrl.isEmpty()) {
                GlassOtaSchema(
                    null,
                    version.modelName,
                    version.bootVersion,
                    version.version,
                    downloadUrl,
                    "",
                    System.currentTimeMillis(),
                    0L,
                    0L
                )
            } else {
                // With a URL, a row is written only if checkDownloadFile returns true; the save
                // path is named from the version, e.g. model M1, boot 2, version 5 gives M1_2_5.
                if (FosServiceFactory.instance.u3dService.checkDownloadFile(downloadUrl)) {
                    val location = FosServiceFactory.instance.u3dService
                        .getSavePath(
                            requireActivity(),
                            "${version.modelName}_${version.bootVersion}_${version.version}"
                        )
                    GlassOtaSchema(
                        null,
                        version.modelName,
                        version.bootVersion,
                        version.version,
                        downloadUrl,
                        location,
                        System.currentTimeMillis(),
                        0L,
                        0L
                    )
                } else {
                    // No row is written in this case, yet the upgrade flow below still opens.
                    null
                }
            }

            if (schema != null) {
                // Existing OTA data is cleared before the new row is inserted.
                FosServiceFactory.instance.u3dService.clearOtaData(requireContext())
                U3dDatabaseManager.instance.otaDao.insert(schema)
            }

            FosServiceFactory.instance.u3dService.intentOtaUpgrade(requireContext())
            dismiss()
        }
    }

    override fun onUiPause() {
    }

    override fun onUiDestroy() {
        FosServiceFactory.instance.receiver.removeUsbListener(usbAttachedListener)
        // Compared by identity so only the instance that took the slot releases it, letting show
        // create a new one.
        if (Companion.dialog === this) {
            Companion.dialog = null
        }
    }

    override fun onUiReady() {
    }

    /**
     * Portrait ratios 0.5 and 0.8 supplied to AbstractDialogFragment, which declares them.
     */
    override val heightPortraitRatio: Float
        get() = 0.5f

    override val widthPortraitRatio: Float
        get() = 0.8f
}
