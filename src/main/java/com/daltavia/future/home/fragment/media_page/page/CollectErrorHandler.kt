/*
 * Shows the failure of a collect request as a blue toast with the message text, and drops any
 * effect that is not a MessageEffect.
 */
package com.daltavia.future.home.fragment.media_page.page

import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.toast.FosToast

object CollectErrorHandler : (UiEffect) -> Unit {
    override fun invoke(effect: UiEffect) {
        if (effect is MessageEffect) {
            FosToast.showBlue(effect.getString())
        }
    }
}
