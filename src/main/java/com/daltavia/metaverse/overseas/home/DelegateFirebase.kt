/*
 * Requests the Firebase messaging token and writes it into the user repository, but only when the
 * Google services check passes. No error dialog is shown because DEBUGGABLE is false.
 */
package com.daltavia.metaverse.overseas.home

import android.content.Context

import com.daltavia.component.repository.future.user.FosUserRepository
import com.daltavia.future.overseas.login.repository.GoogleServiceRepository
import com.google.firebase.messaging.FirebaseMessaging

import org.koin.java.KoinJavaComponent.inject

class DelegateFirebase : IDelegateFirebase {
    companion object {
        private const val TAG = "[Delegate]Firebase"
        private const val DEBUGGABLE = false
    }

    private val fosUserRepository: FosUserRepository by inject(FosUserRepository::class.java)
    private val googleServiceRepository: GoogleServiceRepository by inject(
        GoogleServiceRepository::class.java
    )

    override fun delegateFirebaseToken(context: Context) {
        // Any exception thrown while checking services or requesting the token is caught here, so
        // it never reaches the caller.
        runCatching {
            // 检查Google服务
            if (googleServiceRepository.checkGoogleService(context, isShowErrorDialog = DEBUGGABLE)) {
                FirebaseMessaging.getInstance().token
                    .addOnCompleteListener { task ->
                        val token =
                            if (task.isSuccessful) task.result else ""

                        fosUserRepository.firebaseToken = token
                    }
                    .addOnFailureListener {
                    }
            }
        }.onFailure {
        }
    }
}
