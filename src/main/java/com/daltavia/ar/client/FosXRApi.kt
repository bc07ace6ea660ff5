package com.daltavia.ar.client

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.daltavia.ar.activity.FosAppXRActivity

/**
 * The app's IFosXRApi: once the glass reports CONNECT, the XR activity opens on the glass display
 * (the launch options ARService gives for it) with the start bundle as its extras.
 */
class FosXRApi : IFosXRApi() {

    override fun onStartXRView(context: Context, bundle: Bundle) {
        val intent = Intent(context, FosAppXRActivity::class.java).putExtras(bundle)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent, client?.GetGlassBundle(intent))
    }
}
