/*
 * Shows the failure of a follow request as a blue toast carrying the effect's message text, and
 * drops any effect that is not a MessageEffect without showing anything.
 */
package com.daltavia.future.home.fragment.media_page.page

import com.daltavia.kit.component.base.flow.MessageEffect
import com.daltavia.kit.component.base.flow.UiEffect
import com.daltavia.kit.component.toast.FosToast

object AddAttentionErrorHandler : (UiEffect) -> Unit {
    override fun invoke(effect: UiEffect) {
        if (effect is MessageEffect) {
            FosToast.showBlue(effect.getString())
        }
    }
}
