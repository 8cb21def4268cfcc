package com.dordavel.channel.plugin.android

import android.app.Application
import android.view.View
import com.dordavel.channel.plugin.android.activity.chats.ChatsActivity
import com.dorravex.android.ui.AppLaunch
import com.dorravex.kaiia.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// From the program's start: the application boots the chat with its plugin key and shows
// the channel button; on the main screen the button opens the chats screen, ready to start a chat.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class ChannelButtonTest {

    @Test
    fun theChannelButtonOnTheMainScreenOpensTheChats() {
        val app = AppLaunch.startApp()
        val main = AppLaunch.openMain(app).get()

        main.findViewById<View>(R.id.ch_channel_button).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ChatsActivity::class.java.name, intent.component!!.className)
        val chats = AppLaunch.build(ChatsActivity::class.java, app, intent).setup().get()
        assertEquals(View.VISIBLE, chats.findViewById<View>(R.id.ch_buttonChatsStartNewChat).visibility)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = AppLaunch.startBackend()

        @AfterClass
        @JvmStatic
        fun removeKeyStore() = AppLaunch.removeKeyStore()
    }
}
