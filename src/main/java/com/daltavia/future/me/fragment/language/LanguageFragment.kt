/*
 * Lists the app's supported languages and switches the app language after the user confirms.
 * Tapping a row opens a dialog naming that language. On confirmation the shared list is re-marked
 * so only the tapped index is in use, and the adapter is redrawn. The app locale is then updated,
 * and the resulting locale string is stored locally and sent to the user repository.
 */
package com.daltavia.future.me.fragment.language

import android.app.AlertDialog
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.future.me.databinding.FosFutrueLanguageFragmentBinding
import com.daltavia.kit.component.base.delegate.FosDelegateFragment
import com.daltavia.kit.component.module.language.FosLanguageModule
import com.daltavia.kit.component.module.language.IFosLanguage
import com.daltavia.service.FosServiceFactory
import com.daltavia.service.service_local.FosStoreService
import org.koin.java.KoinJavaComponent
import com.daltavia.future.resource.R as FosResR

class LanguageFragment: FosDelegateFragment<FosFutrueLanguageFragmentBinding>() {
    /**
     * The same list instance is handed to the adapter, so list indices line up with holder
     * positions.
     */
    private val list = ArrayList<IFosLanguage>()
    private val adapter = LanguageAdapter()
    private val fosUserRepository: FosUserRepository by KoinJavaComponent.inject(FosUserRepository::class.java)

    companion object {
        private const val TAG = "LanguageFragment"
    }

    override fun onUiCreate(savedInstanceState: Bundle?) {
        bind.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }

        adapter.setItemClickListener {
            if (it !is LanguageAdapter.LanguageHolder) {
                return@setItemClickListener
            }

            val data = it.data
            AlertDialog.Builder(requireContext())
                .setMessage(
                    getString(
                        FosResR.string.language_reset,
                        data.locale.getDisplayName(FosLanguageModule.instance.getCurrentLocale())
                    )
                )
                .setPositiveButton(getString(FosResR.string.fos_res_sure)) { _, _ ->
                    list.forEachIndexed { index, iFosLanguage ->
                        iFosLanguage.isUse = index == (it.holderPosition)
                    }

                    adapter.refresh(list)

                    FosServiceFactory.instance.store.app.changLanguage = true
                    FosLanguageModule.instance.updateAppLocale(requireActivity().application, it.data.locale)

                    // This is read after updateAppLocale, so the stored value is the newly applied
                    // locale rather than the old one.
                    FosStoreService.language = FosLanguageModule.instance.getCurrentLocale().toString()
                    fosUserRepository.setLanguage(FosStoreService.language)
                }
                .setNegativeButton(getString(FosResR.string.fos_res_cancel), null)
                .show()
        }

        bind.rv.adapter = adapter

        list.addAll(FosLanguageModule.instance.supportLanguage)
        adapter.refresh(list)
    }

    /**
     * The remaining lifecycle hooks do nothing; all setup happens in onUiCreate.
     */
    override fun onUIShow() {

    }

    override fun onUIHide() {

    }

    override fun onDelegate(savedInstanceState: Bundle?) {
    }

    override fun onUiReady() {

    }

    override fun onUiPause() {

    }

    override fun onUiDestroy() {

    }

    override fun onObserver() {

    }
}
