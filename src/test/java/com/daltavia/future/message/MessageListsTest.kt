/*
 * Opens the message tab's four lists in turn (likes, comments, collections and fans) and checks
 * that each one shows Ben's name beside the line for what he did. MessageTab's setup had him do
 * all four before Ava signed in. Back returns to the tab between lists, so every list opens from
 * it.
 */
package com.daltavia.future.message

import com.daltavia.metaverse.overseas.FosTestApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.daltavia.future.resource.R as Res

@RunWith(RobolectricTestRunner::class)
@Config(application = FosTestApplication::class)
class MessageListsTest {

    @Test
    fun likeCommentCollectAndFansListsShowWhatBenDid() {
        val tab = MessageTab()
        fun has(text: String) = MessageTab.texts(tab.view()).any { it.contains(text) }
        // Passes only if each text is a substring of some shown text; on failure the message lists
        // every text shown.
        fun check(vararg texts: String) = assertTrue(MessageTab.texts(tab.view()).toString(), texts.all { has(it) })

        tab.open(R.id.cons_zan, R.id.futureMessageZanFragment)
        check("Ben", tab.activity.getString(Res.string.fos_res_message_zan))
        tab.back()
        tab.open(R.id.cons_comment, R.id.futureMessageCommentFragment)
        check("Ben", "commented on your video: Lovely lights")
        tab.back()
        tab.open(R.id.cons_collection, R.id.futureMessageCollectionFragment)
        check("Ben", tab.activity.getString(Res.string.fos_res_message_collect))
        tab.back()
        tab.open(R.id.cons_fans, R.id.futureMessageFansFragment)
        check("Ben", tab.activity.getString(Res.string.fos_res_message_attention))
    }
}
