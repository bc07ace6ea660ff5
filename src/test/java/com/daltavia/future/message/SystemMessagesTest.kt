/*
 * Taps the message tab's system row, builds the page that its intent names, waits for the system
 * message's body and checks its title. It then polls the server until the signed-in user's system
 * unread count reaches zero.
 */
package com.daltavia.future.message

import android.view.View
import com.daltavia.future.message.AppTestSteps.idleUntil
import com.daltavia.future.message.activity.list.FosFutureMessageActivity
import com.daltavia.metaverse.overseas.FosTestApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class)
class SystemMessagesTest {

    @Test
    fun theSystemRowOpensTheSystemMessagesAndMarksThemRead() {
        val tab = MessageTab()
        idleUntil { tab.view().findViewById<View>(R.id.system_message_root) != null }
        AppTestSteps.tap(tab.view().findViewById(R.id.system_message_root))
        // Robolectric does not start the page; the intent the tap fired is read back and built by
        // hand.
        val intent = shadowOf(tab.activity).nextStartedActivity
        val page = Robolectric.buildActivity(FosFutureMessageActivity::class.java, intent).setup().get()
        idleUntil { MessageTab.texts(page.window.decorView).contains("Your account is ready.") }
        assertTrue(MessageTab.texts(page.window.decorView).contains("Welcome"))
        // Opening the page clears the system unread count on the server.
        idleUntil {
            // Ben's client sends this, but with the signed-in user's token, so the count read is
            // hers.
            tab.ben.call("GetMyUnReadMsgInfo", "{}", AppTestSteps.token()).getAsJsonObject("data").get("system_nums").asInt == 0
        }
    }
}
