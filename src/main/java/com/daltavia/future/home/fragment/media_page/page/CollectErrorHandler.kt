package com.daltavia.future.home.fragment.media_page.page

import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.toast.FosToast

object CollectErrorHandler : (UiEffect) -> Unit {
    override fun invoke(it: UiEffect) {
        // Effects other than MessageEffect produce no toast.
        if (it is MessageEffect) {
            FosToast.showBlue(it.getString())
        }
    }
}
