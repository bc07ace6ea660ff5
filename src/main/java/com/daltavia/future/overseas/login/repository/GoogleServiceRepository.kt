/*
 * Runs the login screen's third-party sign-in: Google One Tap with a fallback to the classic
 * Google sign-in, Twitter through Firebase OAuth, Facebook login, and Firebase phone verification
 * by SMS. checkGoogleService must run first, because every sign-in and SMS method refuses to work
 * while hasGoogleService is false. init registers the activity-result launchers and creates the
 * One Tap client, so it must also run before signByGoogle. Sign-in outcomes go to the listener
 * given to setCallback as a LoginType plus an id, or as a failure. User-facing errors go out
 * through the message LiveData. sendSms stores a verification id that verifySms later uses, and
 * release drops the listener and the client.
 */
package com.daltavia.future.overseas.login.repository

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.daltavia.future.overseas.login.constants.LoginType
import com.daltavia.future.resource.R
import com.daltavia.kit.component.ComponentService
import com.daltavia.kit.network.data.livedata.Event
import com.daltavia.security.FosSecurity
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.OAuthProvider
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.twitter.sdk.android.core.DefaultLogger
import com.twitter.sdk.android.core.Twitter
import com.twitter.sdk.android.core.TwitterAuthConfig
import com.twitter.sdk.android.core.TwitterConfig
import java.util.concurrent.TimeUnit
import org.koin.java.KoinJavaComponent

class GoogleServiceRepository {
    companion object {
        private const val TAG = "GoogleServiceRepository"
        /**
         * Each guarded method posts this text to message and returns when hasGoogleService is
         * false.
         */
        private const val ERROR_GOOGLE_SERVICE_NOY_FOUND = "Google service not found."
    }

    /**
     * This is created by init and cleared by release. signByGoogle throws while it is null, and
     * activityCallback ignores One Tap results while it is null.
     */
    private var oneTapClient: SignInClient? = null
    /**
     * This receives the outcomes of the Google, Twitter and Facebook flows. The SMS check reports
     * to a separate listener that is passed to verifySms.
     */
    private var listener: OnFirebaseSignListener? = null
    /**
     * Values are wrapped in Event and published with postValue, so the SDK callbacks below can
     * report from any thread.
     */
    val message = MutableLiveData<Event<String>>()
    /**
     * This is set only in onCodeSent and cleared at the start of each sendSms call, so verifySms
     * only accepts the id from the latest request.
     */
    var smsVerificationId: String? = null
        private set

    private var activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    private var googleSignResultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * This stays false until checkGoogleService sees SUCCESS. Twitter and Facebook sign-in are
     * blocked by it as well.
     */
    var hasGoogleService = false
        private set

    /**
     * Returns true only for ConnectionResult.SUCCESS. For any other code, and only when dialogs
     * are allowed and the context is an Activity, it asks Play services to make itself available
     * and shows the error dialog if the code is user-resolvable.
     */
    fun checkGoogleService(context: Context, isShowErrorDialog: Boolean = true): Boolean {
        val code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        hasGoogleService = code == ConnectionResult.SUCCESS
        Log.i(TAG, "checkGoogleService: has google service code = $code result = $hasGoogleService onUiCreate")
        if (isShowErrorDialog && !hasGoogleService && context is Activity) {
            GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(context)
            if (GoogleApiAvailability.getInstance().isUserResolvableError(code)) {
                GoogleApiAvailability.getInstance().getErrorDialog(context, code, 200)?.show()
            }
        }
        return hasGoogleService
    }

    /**
     * Handles the One Tap result launched by signByGoogle. The Google ID token is only checked for
     * emptiness, and the value sent to the listener is credential.id. When the user cancels,
     * getSignInCredentialFromIntent throws, the exception is only logged, and the listener hears
     * nothing.
     */
    private val activityCallback = ActivityResultCallback<ActivityResult> {
        try {
            oneTapClient ?: return@ActivityResultCallback
            val credential = oneTapClient?.getSignInCredentialFromIntent(it.data)!!
            Log.d(TAG, "id = ${credential.id}")
            Log.d(TAG, "name${credential.displayName}")
            Log.d(TAG, "name${credential.familyName}")
            val idToken = credential.id
            if (credential.googleIdToken.isNullOrEmpty()) {
                listener?.onFailure("Get Google Id Failure", null)
            } else {
                listener?.onSuccess(LoginType.GOOGLE, idToken)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Exception----" + e.message)
        }
    }

    /**
     * Handles the classic sign-in result. If the result carries no data intent, it returns without
     * calling the listener. On success it checks account.id for emptiness but reports
     * account.email.
     */
    private val googleSignCallback = ActivityResultCallback<ActivityResult> { result ->
        result.data ?: return@ActivityResultCallback
        val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
        try {
            // getResult rethrows a failed task as ApiException. The checks below filter on the
            // text of that exception's message.
            val account = task.getResult(ApiException::class.java)!!
            Log.i(TAG, "google account = ${account.id} ${account.email} ${account.displayName} ${account.familyName}")
            val idToken = account.id
            if (idToken.isNullOrEmpty()) {
                listener?.onFailure("Get Google Id Failure", null)
            } else {
                listener?.onSuccess(LoginType.GOOGLE, account.email!!)
            }
        } catch (e: Exception) {
            Log.e(TAG, ": ActivityResultCallback ", e)
            // errors whose message contains "12501" or "7" are not reported to the listener
            if (e.message?.contains("12501") == true) {

            } else if (e.message?.contains("7") == true) {

            } else {
                listener?.onFailure(e.message, e)
            }

        }
    }

    /**
     * The flag is inverted: enable = true turns the Firebase testing bypass off, and false
     * disables app verification.
     */
    fun enableAppVerification(enable: Boolean) {
        Firebase.auth.firebaseAuthSettings.setAppVerificationDisabledForTesting(!enable)
    }

    /**
     * registerForActivityResult has to be called before the activity reaches STARTED, so call this
     * from onCreate. The two launchers send results to activityCallback and googleSignCallback.
     */
    fun init(activity: FragmentActivity) {
        activityResultLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            activityCallback,
        )
        googleSignResultLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            googleSignCallback,
        )
        oneTapClient = Identity.getSignInClient(activity)
    }

    fun setCallback(listener: OnFirebaseSignListener?) {
        this.listener = listener
    }

    /**
     * First tries One Tap. Only if beginSignIn fails does it switch to the classic intent flow, so
     * the user sees just one of the two screens.
     */
    fun signByGoogle(activity: FragmentActivity) {
        if (!hasGoogleService) {
            message.postValue(Event(ERROR_GOOGLE_SERVICE_NOY_FOUND))
            return
        }
        // setFilterByAuthorizedAccounts(false) offers every Google account on the device, not just
        // ones used before. Auto-select lets a single matching credential sign in without a
        // picker.
        val signInRequest = BeginSignInRequest.builder()
            .setPasswordRequestOptions(
                BeginSignInRequest.PasswordRequestOptions.builder()
                    .setSupported(true)
                    .build()
            )
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    .setServerClientId(FosSecurity.instance.googleServerClientId)
                    .setFilterByAuthorizedAccounts(false)
                    .build()
            )
            .setAutoSelectEnabled(true)
            .build()
        // Calling this before init, or after release, throws here instead of starting a flow.
        val client = oneTapClient ?: throw NullPointerException("Need to init oneTapClient.")
        val task: Task<BeginSignInResult> = client.beginSignIn(signInRequest)
        // The pending intent is launched through the launcher registered in init, and the user's
        // choice arrives in activityCallback.
        task.addOnSuccessListener {
            val request: IntentSenderRequest = IntentSenderRequest.Builder(it.pendingIntent.intentSender).build()
            activityResultLauncher?.launch(request)
        }.addOnFailureListener {
            Log.e(TAG, "signByGoogle: ", it)
            // fall back to the classic Google sign-in flow
            signByGoogleSignInClient(activity)
        }
    }

    /**
     * Asks for an ID token for the same server client id plus the email address. The result comes
     * back through googleSignCallback.
     */
    private fun signByGoogleSignInClient(activity: FragmentActivity) {
        if (!hasGoogleService) {
            message.postValue(Event(ERROR_GOOGLE_SERVICE_NOY_FOUND))
            return
        }
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(FosSecurity.instance.googleServerClientId)
            .requestEmail()
            .build()
        // Build a GoogleSignInClient with the options specified by gso.
        val mGoogleSignInClient = GoogleSignIn.getClient(activity, gso)
        val signInIntent: Intent = mGoogleSignInClient.signInIntent
        // If init was never called, the launcher is null and nothing is launched.
        googleSignResultLauncher?.launch(signInIntent)
    }

    /**
     * Twitter.initialize runs again on every call. The sign-in itself is the Firebase OAuth web
     * flow for the "twitter.com" provider.
     */
    fun signByTwitter(activity: FragmentActivity) {
        if (!hasGoogleService) {
            message.postValue(Event(ERROR_GOOGLE_SERVICE_NOY_FOUND))
            return
        }
        Twitter.initialize(
            TwitterConfig.Builder(activity)
                .logger(DefaultLogger(Log.DEBUG))
                .debug(true)
                .twitterAuthConfig(TwitterAuthConfig(FosSecurity.instance.twitterKey, FosSecurity.instance.twitterSecret))
                .build()
        )
        val provider = OAuthProvider.newBuilder("twitter.com")
        Firebase.auth
            .startActivityForSignInWithProvider(activity, provider.build())
            .addOnSuccessListener {
                // This is the Firebase user's uid, not a Twitter account id.
                val uid = it.user?.uid
                if (uid != null) {
                    listener?.onSuccess(LoginType.TWITTER, uid)
                } else {
                    listener?.onFailure("Get twitter Id Failure", null)
                }
            }
            .addOnFailureListener {
                // Handle failure.
                listener?.onFailure(it.message, it)
            }
    }

    fun signFaceBook(activity: FragmentActivity) {
        if (!hasGoogleService) {
            message.postValue(Event(ERROR_GOOGLE_SERVICE_NOY_FOUND))
            return
        }
        // A new CallbackManager is created for each call. A cancel is reported as a failure with a
        // fixed message, and an error passes on the Facebook exception.
        val callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                listener?.onSuccess(LoginType.FACEBOOK, result.accessToken.userId)
            }

            override fun onCancel() {
                listener?.onFailure("Cancel Facebook Login", null)
            }

            override fun onError(exception: FacebookException) {
                listener?.onFailure(exception.message, exception)
            }
        })
        // The callback manager receives the login activity's result through the activity's registry.
        LoginManager.getInstance().logInWithReadPermissions(activity, callbackManager, listOf("public_profile"))
    }

    /**
     * The two parts are joined without a separator, so countryCode must carry the full prefix. For
     * example, "+1" and "2025550143" give "+12025550143". Firebase waits up to 120 seconds for
     * automatic retrieval.
     */
    fun sendSms(activity: Activity, countryCode: String, phone: String) {
        if (!hasGoogleService) {
            message.postValue(Event(ERROR_GOOGLE_SERVICE_NOY_FOUND))
            return
        }
        // Clearing the id means a verifySms call made while the new code is still pending fails,
        // instead of using an earlier request's id.
        smsVerificationId = null
        val callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {

            }

            override fun onVerificationFailed(e: FirebaseException) {
                Log.e(TAG, "onVerificationFailed: ", e)
                // A rate-limit error gets its own string. Any other error uses the exception
                // message, or a fallback string when that message is null.
                val msg = if (e is FirebaseTooManyRequestsException) {
                    activity.getString(R.string.fos_future_sms_1)
                } else {
                    e.message ?: activity.getString(R.string.fos_future_sms_2)
                }
                this@GoogleServiceRepository.message.postValue(Event(msg))
            }

            override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
                super.onCodeSent(verificationId, token)
                Log.i(TAG, "onCodeSent: $verificationId")
                // Only the verification id is kept. The resend token is dropped, so a resend means
                // calling sendSms again.
                smsVerificationId = verificationId
            }
        }
        val options = PhoneAuthOptions.newBuilder(Firebase.auth)
            .setActivity(activity)
            .setPhoneNumber(countryCode + phone)
            .setTimeout(120L, TimeUnit.SECONDS) // Timeout and unit
            .setCallbacks(callbacks)
            .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    /**
     * Pairs the code the user typed with the id stored by onCodeSent, then signs in to Firebase
     * with the resulting credential.
     */
    fun verifySms(sms: String, listener: OnFirebaseSmsListener) {
        if (!hasGoogleService) {
            message.postValue(Event(ERROR_GOOGLE_SERVICE_NOY_FOUND))
            return
        }
        if (smsVerificationId.isNullOrEmpty()) {
            // No id is available if sendSms was never called, failed, or has not yet received
            // onCodeSent. The localized error text is taken from the ComponentService that Koin
            // provides.
            listener.onFailure(KoinJavaComponent.inject<ComponentService>(ComponentService::class.java).value.getString(R.string.fos_module_login_tv_sms_error), null)
        } else {
            val credential = PhoneAuthProvider.getCredential(smsVerificationId!!, sms)
            // Success or failure comes back through the listener passed in here. On failure, the
            // task's exception message becomes the failure text.
            Firebase.auth.signInWithCredential(credential)
                .addOnCompleteListener {
                    if (it.isSuccessful) {
                        listener.onSuccess()
                    } else {
                        listener.onFailure(it.exception?.message, it.exception)
                    }
                }
        }
    }

    /**
     * The launchers stay registered with the activity. Until init runs again, signByGoogle throws
     * and One Tap results are dropped.
     */
    fun release() {
        listener = null
        oneTapClient = null
    }

    /**
     * The id is the credential id for One Tap, the email for the classic Google flow, the Firebase
     * uid for Twitter, and the Facebook user id.
     */
    interface OnFirebaseSignListener {
        fun onSuccess(type: LoginType, id: String)
        fun onFailure(message: String?, exception: Exception?)
    }

    /**
     * Used only by verifySms. It reports whether the Firebase sign-in with the SMS code succeeded.
     */
    interface OnFirebaseSmsListener {
        fun onSuccess()
        fun onFailure(message: String?, exception: Exception?)
    }
}
