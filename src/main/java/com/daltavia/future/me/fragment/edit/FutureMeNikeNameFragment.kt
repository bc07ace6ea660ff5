/*
 * Edits the nickname. onUiCreate wires the back and save buttons and a text watcher, then seeds
 * keyword from nikeNameEvent's current value. onUiReady puts keyword into the field. That setText
 * fires the watcher, which sets the counter and the save colour, but the field starts filled only
 * if onUiReady runs after onUiCreate. Save publishes the field text through nikeNameEvent.message
 * and navigates up; back navigates up without publishing anything.
 */
package com.daltavia.future.me.fragment.edit

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.daltavia.future.me.databinding.FosFutureUpdateNikenameFragmentBinding
import com.daltavia.future.resource.R
import com.daltavia.kit.component.base.delegate.FosDelegateFragment
import com.daltavia.service.FosServiceFactory

class FutureMeNikeNameFragment : FosDelegateFragment<FosFutureUpdateNikenameFragmentBinding>() {


    companion object {
        private const val TAG = "FutureMeNikeNameFragment"
    }

    private var keyword: String = ""

    override fun onUiReady() {
        bind.etRemark.setText(keyword)
    }

    override fun onUiCreate(savedInstanceState: Bundle?) {

        bind.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }
        bind.tvSave.setOnClickListener {
            // Sends the field's text rather than keyword; the two match after every edit because
            // the watcher copies the text into keyword.
            FosServiceFactory.instance.eventService.nikeNameEvent.message(
                bind.etRemark.text.toString()
            )
            findNavController().navigateUp()
        }
        bind.etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable) {
                keyword = s.toString()
                // Grey when empty and blue otherwise. Only the colour changes, so clicking save
                // still publishes an empty string.
                val colorId = if (keyword.isEmpty()) R.color.fos_res_future_929292
                else R.color.fos_res_future_0018F9
                bind.tvSave.setTextColor(ContextCompat.getColor(requireContext(), colorId))
                // Shows the character count against 12, e.g. "abcd" gives "4/12". The 12 is only
                // displayed, not enforced.
                bind.tvCount.text = "${keyword.length}/12"
            }

        })

        // Uses an empty string when the event holds no value.
        keyword = FosServiceFactory.instance.eventService.nikeNameEvent.value ?: ""

    }

    override fun onDelegate(savedInstanceState: Bundle?) {

    }

    override fun onObserver() {

    }

    override fun onUIHide() {

    }

    override fun onUIShow() {
    }

    override fun onUiPause() {
    }

    override fun onUiDestroy() {
    }
}
