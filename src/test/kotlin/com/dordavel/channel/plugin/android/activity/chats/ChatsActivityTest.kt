/*
 * Boots the chat plugin and seeds the shared chat store with two sessions. It then builds the
 * chats screen and checks the list, the header buttons, the click that starts a chat, and the
 * error state after a refetch. initialize runs before boot, and the sessions are placed before the
 * activity is built because the list is read right after setup.
 */
package com.dordavel.channel.plugin.android.activity.chats

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.action.UserChatAction
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity
import com.dordavel.channel.plugin.android.activity.common.userchat.model.UserChatItem
import com.dordavel.channel.plugin.android.open.config.BootConfig
import com.dordavel.channel.plugin.android.store.UserChatStore
import com.dorravex.kaiia.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Channel.io chat: the chats screen lists the user's chats newest first with the read-all
// header while one is unread, opens a chat on a click, and shows the error view when the chat list
// can't be fetched (the stand-in has no chat service).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatsActivityTest {

    @Test
    fun chatsScreenListsOpensAndReportsAFailedFetch() {
        ChannelIO.initialize(RuntimeEnvironment.getApplication())
        ChannelIO.boot(BootConfig.create("plugin-key"))
        val sessions = UserChatStore.get().sessions
        // The store is process-wide state, so clearing it drops sessions left by other tests and
        // makes the count below exactly 2.
        sessions.clear()
        // c-new gets the larger third argument (2L against 1L) and the last argument 1 against
        // c-old's 0.
        sessions.put(UserChatItem("c-old", "Returns", 1L, 0))
        sessions.put(UserChatItem("c-new", "Order question", 2L, 1))

        val activity = Robolectric.buildActivity(ChatsActivity::class.java, Intent().putExtra("page", "home")).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.ch_recyclerViewChats)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ch_buttonChatsHeaderItemRead).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ch_buttonChatsStartNewChat).visibility)

        // Position 0 is expected to hold c-new, as the chatId assertion below confirms.
        val newest = list.findViewHolderForAdapterPosition(0)!!.itemView
        newest.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ChatActivity::class.java.name, started.intent.component!!.className)
        assertEquals("c-new", started.intent.getStringExtra("chatId"))
        // The chat is started for a result, so the request code is read from the same record as
        // the intent.
        assertEquals(21, started.requestCode)

        // The fetch cannot succeed here, so the screen hides the chat layout and shows the refresh
        // error view.
        UserChatAction.fetchUserChats(null)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ch_layoutErrorRefreshChats).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ch_layoutChats).visibility)
    }
}
