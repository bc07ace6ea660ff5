/*
 * Screen for creating a collection from a title and an optional cover image, driven through its
 * view model by events and UI states. Picking a cover launches the system image picker, resolves
 * the chosen item to a file path, previews it and sends an upload event. The upload result comes
 * back as a state whose data is kept in vm.imgPath. Confirm sends the title with that stored path,
 * the create-success state closes the screen, and losing the network opens the shared
 * network-error screen.
 */
package com.daltavia.metaverse.video.activity.upload

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.daltavia.component.glide.load
import com.daltavia.kit.component.base.delegate.FosDelegateFlowActivity
import com.daltavia.kit.component.base.flow.LoadingEffect
import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.ToastEffect
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.delegate.network.DelegateNetworkImpl
import com.daltavia.kit.component.delegate.network.IDelegateNetwork
import com.daltavia.kit.component.delegate.network.IDelegateNetworkListener
import com.daltavia.kit.component.delegate.network.NetworkState
import com.daltavia.kit.component.navigation.module.IFosNavModule
import com.daltavia.metaverse.video.databinding.FosMetaverseVideoActivityCreateCollectionBinding
import com.daltavia.service.FosServiceFactory
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class CollectionCreateActivity : FosDelegateFlowActivity<FosMetaverseVideoActivityCreateCollectionBinding, CollectionCreateUiState, CollectionCreateViewModel>(),
    IDelegateNetworkListener, IDelegateNetwork by DelegateNetworkImpl() {

    override val vm: CollectionCreateViewModel by viewModel()
    private lateinit var register: ActivityResultLauncher<Intent>

    override fun onUiReady() {

    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
        bind.ivBack.setOnClickListener { finish() }
        // Must run here, during creation, because Android rejects registerForActivityResult once
        // the activity has started. The lateinit register used by the add-image click below is
        // only set by this call.
        initRegisterResultContracts()
        bind.clAddImg.setOnClickListener {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            register.launch(intent)
        }
        // Tapping the preview re-opens the picker, so a cover can be replaced after one is chosen.
        bind.ivCollectionBackground.setOnClickListener { bind.clAddImg.performClick() }
        bind.tvConfirm.setOnClickListener {
            // Confirm is blocked when the title is empty. The image is optional.
            if (bind.etCollection.text.toString().isEmpty()){
                vm.dispatchEffect(ToastEffect("标签不能为空或图片不能为空"))
                return@setOnClickListener
            }
            // vm.imgPath holds only what the last upload state delivered, so confirming before an
            // upload finishes sends its earlier value.
            vm.dispatchEvent(CollectionCreateEvent.GetCreateCollection(bind.etCollection.text.toString(), vm.imgPath))
        }

        bind.etCollection.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against 50; for example, typing twelve characters shows
                // "12/50".
                bind.tvTitleNum.text = "${s?.length}/50"
            }
        })
    }

    override fun onObserver() {

    }

    override fun onHandleEffect(effect: UiEffect) {
    }

    override fun onUiState(state: CollectionCreateUiState) {
        when(state){
            is CollectionCreateUiState.GetUploadImg -> vm.imgPath = state.data
            is CollectionCreateUiState.GetCreateCollection -> finish()
        }
    }

    override fun onUiPause() {
    }

    override fun onUiDestroy() {
    }

    override fun createFosNavModule(): IFosNavModule? = null

    override fun handleBackPressed(): Boolean {
        finish()
        return true
    }

    override fun onDelegate(savedInstanceState: Bundle?) {
    }

    override fun showLoading(effect: LoadingEffect) {
    }

    override fun showToast(effect: ToastEffect) {
    }

    override fun showMessage(effect: MessageEffect) {
    }

    private fun initRegisterResultContracts() {
        register =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result != null) {
                    if (result.data != null && result.resultCode == RESULT_OK) {
                        // Asks the content resolver for the file-system path column of the picked
                        // image URI. The _ID column is requested but never read.
                        val cursor = contentResolver.query(result.data!!.data!!, arrayOf(android.provider.MediaStore.Images.Media.DATA, android.provider.MediaStore.Images.Media._ID), null, null, null)
                        if (cursor != null) {
                            try {
                            val columnIndex = cursor.getColumnIndex(android.provider.MediaStore.Images.Media.DATA)
                            // If the path column is missing or the cursor has no rows, picturePath
                            // stays null and the pick is ignored, so the add button stays visible.
                            val picturePath = if (columnIndex >= 0 && cursor.moveToFirst()) cursor.getString(columnIndex) else null
                            if (picturePath != null) {
                                bind.clAddImg.visibility = View.GONE
                                val file = File(picturePath)

                                bind.ivCollectionBackground.load(picturePath, 8)

                                // The upload gets a File built from the local path, while the
                                // preview above loads from the same path without waiting for the
                                // upload.
                                vm.dispatchEvent(CollectionCreateEvent.GetUploadImg(file, 11))
                            }
                            } finally {
                                // Closed in finally so the cursor is released even if reading the
                                // path or loading the preview throws.
                                cursor.close()
                            }
                        }
                    }
                }
            }
    }

    override fun onNetworkChange(networkType: NetworkState) {
        // Only a lost connection gets a response; any change that still has a network returns
        // early.
        if (networkType.hasNetwork()) {
            return
        }
        FosServiceFactory.instance.futureService.intentNetworkError(this)
    }
}
