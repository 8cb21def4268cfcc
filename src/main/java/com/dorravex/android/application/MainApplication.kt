package com.dorravex.android.application

import android.app.NotificationManager
import android.content.Context
import android.os.SystemClock
import android.util.Log
import app.di.AppConstants
import app.AppLoaderFactory
import app.di.BaseApplication
import callbacks.CompletionCallbacks
import channels.ChannelFactory
import chatconfig.ChatConfig
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.o_2
import com.dorravex.kaiia.R
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.open.config.BootConfig
import compat.ChannelSupport
import dagger.hilt.android.HiltAndroidApp
import hooks.GlobalHooks
import app.analytics2.AppIntegrations
import io.sentry.android.core.performance.c_2
import io.sentry.android.core.performance.d_2
import livechat.LiveChatState
import loader.LoaderRegistry
import push.PushIntegration
import session.SessionStore
import app.product2.VennSharedPreferences
import startup.StartupMonitor
import app.prefs.PreferenceStore
import timber.log.Timber
import work.WorkConfigurationProvider
import java.util.HashMap
import javax.inject.Inject

@HiltAndroidApp
class MainApplication : BaseApplication(), WorkConfigurationProvider {

    @Inject
    lateinit var vennSharedPreferences: VennSharedPreferences

    @Inject
    lateinit var appConstants: AppConstants

    @Inject
    lateinit var sessionStore: SessionStore

    override fun onCreate() {
        // init the performance tracking as early as possible
        val uptimeMillis = SystemClock.uptimeMillis()
        val onCreateSpan: d_2 = c_2.b().d
        // A start that is already recorded, meaning non-zero, is kept, so the earliest mark wins.
        if (onCreateSpan.c == 0L) {
            onCreateSpan.c(uptimeMillis)
            StartupMonitor.onStartRecorded()
        }
        super.onCreate()

        val sessionHub = AppLoaderFactory(this)
        // The factory is set and the cached instance cleared together under the class lock. No
        // reader sees the new factory alongside an instance built by an old one.
        synchronized(LoaderRegistry::class.java) {
            LoaderRegistry.factory = sessionHub
            LoaderRegistry.instance = null
        }
        GlobalHooks.handler = o_2(2)

        val chio = resources.getString(R.string.channel_io_plugin_key)
        // Channel chat is skipped entirely when no plugin key is configured.
        if (chio.isNotEmpty()) {
            Log.d("INTEGRATIONS", "ChannelIO Initialized")
            ChannelIO.initialize(this)
            val bootConfig = BootConfig.create(chio)
            ChannelIO.boot(bootConfig)
            ChannelIO.showChannelButton()
        }

        PushIntegration.initialize(this)
        AppIntegrations.initialize(this)
        registerNotificationChannel()
        FirebaseMessaging.getInstance().subscribeToTopic("all")

        val token = (vennSharedPreferences as PreferenceStore).preferences.getString("fcmToken", "")
        // A token is requested only when none is stored. onNewToken in MessagingService saves
        // refreshed tokens under the same key.
        if (token.isNullOrEmpty()) {
            FirebaseMessaging.getInstance().token.b(CompletionCallbacks(this, 16))
        }

        val livechat = getString(R.string.livechat_key)
        // A blank key leaves LiveChat unconfigured, not just an empty one.
        if (!livechat.isNullOrBlank()) {
            Log.d("INTEGRATIONS", "LiveChat Initialized")
            LiveChatState.config = ChatConfig(getString(R.string.livechat_key), HashMap())
        }

        c_2.c(this)
    }

    private fun registerNotificationChannel() {
        // Notification channels exist only from API 26 (O), so older versions skip this.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            Timber.e("Setting up notification channel")
            val name = getString(R.string.app_name)
            ChannelSupport.prepare()
            val channel = ChannelFactory.createChannel(appConstants.getNotificationChannelID(), name)

            // Register the channel with the system.
            val notificationManager: NotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }
}
