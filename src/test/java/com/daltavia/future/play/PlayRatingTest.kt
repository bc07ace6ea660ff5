/*
 * Rates the app from its details screen, opened as a notification would open it via `goApkDetail`.
 * Signed in, the test sets four stars and a text and submits. It then reads the stored rating back
 * through another user's API call. Signed out, the rate entry opens a sign-in dialog. Once that
 * dialog is cancelled, it must stay gone after a landscape configuration change recreates the
 * screen.
 */
package com.daltavia.future.play

import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import com.daltavia.component.dialog.FosDialog
import com.daltavia.future.message.AppTestSteps
import com.daltavia.future.message.AppTestSteps.idleUntil
import com.daltavia.future.play.activity.details.DetailsActivity
import com.daltavia.future.play.activity.evaluation.EvaluationActivity
import com.daltavia.metaverse.overseas.FosTestApplication
import com.daltavia.service.FosServiceFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class)
class PlayRatingTest {

    @Test
    fun aSignedInUserRatesAnAppFromItsDetails() {
        AppTestSteps.login()
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // The details page as the app opens it from a notification (IntentService.goApkDetail: ACTION_APK_DETAIL).
        FosServiceFactory.instance.intentService.goApkDetail(app, "org.example.cinema", true)
        // `goApkDetail` starts the activity from the application context, so the intent is read
        // from the application's shadow, not from an activity.
        val details = Robolectric.buildActivity(DetailsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        PlayCorner.waitFor(details, "Cinema Room")

        AppTestSteps.tap(details.findViewById(R.id.tv_open_evaluation))
        // The rate screen is built from the intent the details screen started.
        val rate = Robolectric.buildActivity(EvaluationActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        rate.findViewById<RatingBar>(R.id.rb_score).rating = 4f
        rate.findViewById<EditText>(R.id.et_app_evaluation).setText("Great screen")
        // Submitting needs the signed-in profile the page reads first.
        idleUntil { rate.vm.signData != null }
        AppTestSteps.tap(rate.findViewById(R.id.tv_submit))
        idleUntil { rate.isFinishing }
        // Reads the ratings through a different user's API call with the keyword "a4002", so the
        // check sees what the server stored. The first entry must be the new rating.
        val ratings = AppTestSteps.OtherUser().call("GetAll", """{"KeyWord":"a4002"}""")
        val first = ratings.getAsJsonArray("data")[0].asJsonObject
        assertEquals("Great screen", first.get("Contents").asString)
        // A delta of 0.0 means the stored score must equal 4.0 exactly.
        assertEquals(4.0, first.get("Fraction").asDouble, 0.0)
    }

    @Test
    fun aSignedOutUserIsAskedToSignInAndTheClosedAskStaysClosedWhenTheDeviceTurns() {
        val app = RuntimeEnvironment.getApplication()
        FosServiceFactory.instance.intentService.goApkDetail(app, "org.example.cinema", true)
        // The controller itself is kept, without `.get()`, because `configurationChange` is called
        // on it later.
        val details = Robolectric.buildActivity(DetailsActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        PlayCorner.waitFor(details.get(), "Cinema Room")
        // Looks the dialog up each time it is called, since recreating the activity replaces the
        // fragment instances.
        fun ask() = details.get().supportFragmentManager.fragments.filterIsInstance<FosDialog>().firstOrNull()

        AppTestSteps.tap(details.get().findViewById(R.id.tv_open_evaluation))
        // The dialog's view exists only after its fragment transaction has run on the looper.
        idleUntil { ask()?.view != null }
        AppTestSteps.tap(ask()!!.requireView().findViewById(com.daltavia.component.R.id.tv_dialog_cancel))
        // Cancelling must remove the dialog fragment itself, not just hide it.
        idleUntil { ask() == null }
        // The device turns: the screen is made anew and shows the app again, without the ask.
        RuntimeEnvironment.setQualifiers("+land")
        // Applies the "+land" qualifiers to the activity; `visible()` attaches the window again so
        // the `isShown`-based checks see its views.
        details.configurationChange().visible()
        PlayCorner.waitFor(details.get(), "Cinema Room")
        // The dismissed dialog must not return with the recreated screen.
        assertNull(ask())
    }
}
