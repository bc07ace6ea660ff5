/*
 * Picks which control object serves a matched URI code. Auth, logout and profile codes share one
 * auth control, and app-dir and app codes share one app control. Both controls are created once
 * per manager and reused across calls.
 */
package com.daltavia.metaverse.provider

import com.daltavia.metaverse.provider.control.FosAppAuthControl
import com.daltavia.metaverse.provider.control.FosAuthControl
import com.daltavia.metaverse.provider.control.IFosProviderControl
import com.daltavia.metaverse.provider.data.FosSignContacts

/**
 *
 * @Description: FOS服务提供者 ContentProvider交互
 * @see FosSignContacts
 *
 */
internal class FosProviderControlManager {

    private val authProviderControl = FosAuthControl()
    private val appAuthProviderControl = FosAppAuthControl()


    fun getFosControl(result: Int): IFosProviderControl {
        // The code is used as an ordinal into FosSignContacts.values(), so it must lie in that
        // enum's range. A negative or too-large code throws an index exception here.
        return when (FosSignContacts.values()[result]) {
            FosSignContacts.AUTH, FosSignContacts.LOGOUT, FosSignContacts.PROFILE -> {
                authProviderControl
            }
            FosSignContacts.APP_DIR, FosSignContacts.APP -> {
                appAuthProviderControl
            }
        }

    }


}
