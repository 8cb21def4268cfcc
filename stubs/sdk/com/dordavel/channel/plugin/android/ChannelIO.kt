// Stand-in for the Channel.io chat SDK's entry point (the SDK is not served by any registry).
// It records the application and the boot configuration; once booted, the channel button floats
// over each of the app's screens, and a tap opens the SDK's chats screen (the vendored
// ChatsActivity). There is no chat service to connect to.
package com.dordavel.channel.plugin.android

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.dordavel.channel.plugin.android.activity.chats.ChatsActivity
import com.dordavel.channel.plugin.android.open.config.BootConfig

object ChannelIO {
    var application: Application? = null
        private set
    var bootConfig: BootConfig? = null
        private set
    private var buttonShown = false

    @JvmStatic
    fun initialize(application: Application) {
        this.application = application
        buttonShown = false
    }

    @JvmStatic
    fun boot(bootConfig: BootConfig) {
        this.bootConfig = bootConfig
    }

    /** Shows the channel button on every screen of the app that resumes from now on. */
    @JvmStatic
    fun showChannelButton() {
        val app = application ?: return
        if (buttonShown) return
        buttonShown = true
        app.registerActivityLifecycleCallbacks(ChannelButton)
    }

    private object ChannelButton : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            // The SDK's own screens carry no button, nor does a screen that already has one.
            if (!buttonShown || bootConfig == null || activity.javaClass.name.startsWith("com.dordavel.channel.")) return
            val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
            if (content.findViewById<TextView>(com.dorravex.kaiia.R.id.ch_channel_button) != null) return
            val density = activity.resources.displayMetrics.density
            val button = TextView(activity).apply {
                id = com.dorravex.kaiia.R.id.ch_channel_button
                setText(com.dorravex.kaiia.R.string.ch_channel_button)
                setTextColor(Color.WHITE)
                setBackgroundColor(Color.rgb(0x4B, 0x3C, 0xCC))
                val padding = (12 * density).toInt()
                setPadding(padding * 2, padding, padding * 2, padding)
                setOnClickListener {
                    activity.startActivity(Intent(activity, ChatsActivity::class.java).putExtra("page", activity.javaClass.simpleName))
                }
            }
            content.addView(button, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END
            ).apply { setMargins(0, 0, (16 * density).toInt(), (72 * density).toInt()) })
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
