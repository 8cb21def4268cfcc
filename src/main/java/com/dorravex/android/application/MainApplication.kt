/*
 * Starts the app process in a fixed order inside onCreate. It opens the Sentry app-start span,
 * then sets the global image loader and error hook, then brings up the chat, push and analytics
 * integrations, the notification channel and Firebase messaging. It closes the span at the end.
 * Hilt fills the @Inject fields during super.onCreate(), so every use of them sits below that
 * call. ChannelIO and LiveChat are set up only when their key string resource is non-empty.
 */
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
import com.google.firebase.messaging.ErrorLoggingCallbacks
import com.dorravex.kaiia.R
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.open.config.BootConfig
import compat.ChannelSupport
import dagger.hilt.android.HiltAndroidApp
import hooks.GlobalHooks
import app.analytics2.AppIntegrations
import io.sentry.android.core.performance.AppStartMetrics
import io.sentry.android.core.performance.TimeSpan
import livechat.LiveChatState
import coil.Coil
import integration.moengage.MoEngageIntegration as PushIntegration
import session.SessionStore
import app.product2.VennSharedPreferences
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

    /**
     * A new Configuration is built on each read, with the injected session store as the factory
     * that creates workers, so it must not be read before injection has happened.
     */
    override val workManagerConfiguration: androidx.work.Configuration
        get() = androidx.work.Configuration.Builder().setWorkerFactory(sessionStore).build()

    override fun onCreate() {
        // init the performance tracking as early as possible
        val uptimeMillis = SystemClock.uptimeMillis()
        val onCreateSpan: TimeSpan = AppStartMetrics.getInstance().applicationOnCreateTimeSpan
        // The start time is set only when the span has not started yet, so an earlier start time
        // is kept.
        if (onCreateSpan.hasNotStarted()) {
            onCreateSpan.setStartedAt(uptimeMillis)
            AppStartMetrics.getInstance().registerApplicationForegroundCheck(this)
        }
        // The injected fields (vennSharedPreferences, appConstants, sessionStore) are usable only
        // after this call.
        super.onCreate()

        val sessionHub = AppLoaderFactory(this)
        Coil.setImageLoader(sessionHub)
        GlobalHooks.handler = ErrorLoggingCallbacks(2)

        val chio = resources.getString(R.string.channel_io_plugin_key)
        // An empty plugin key skips all ChannelIO setup; otherwise the order is initialize, then
        // boot with the key, then showing the channel button.
        if (chio.isNotEmpty()) {
            Log.d("INTEGRATIONS", "ChannelIO Initialized")
            ChannelIO.initialize(this)
            val bootConfig = BootConfig.create(chio)
            ChannelIO.boot(bootConfig)
            ChannelIO.showChannelButton()
        }

        PushIntegration.initialise(this)
        AppIntegrations.initialize(this)
        // The channel is registered before the topic subscription and token fetch, so it exists by
        // the time a push is posted to it on Android O and later.
        registerNotificationChannel()
        FirebaseMessaging.getInstance().subscribeToTopic("all")

        // onNewToken in MessagingService caches the token under fcmToken; a missing or empty value
        // here triggers an explicit token request, whose result goes to CompletionCallbacks.
        val token = (vennSharedPreferences as PreferenceStore).preferences.getString("fcmToken", "")
        if (token.isNullOrEmpty()) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener(CompletionCallbacks(this, 16))
        }

        val livechat = getString(R.string.livechat_key)
        // A blank key leaves LiveChatState.config untouched.
        if (!livechat.isNullOrBlank()) {
            Log.d("INTEGRATIONS", "LiveChat Initialized")
            LiveChatState.config = ChatConfig(getString(R.string.livechat_key), HashMap())
        }

        // Called last so the measured application creation includes all the integration setup
        // above.
        AppStartMetrics.onApplicationPostCreate(this)
    }

    private fun registerNotificationChannel() {
        // Notification channels exist only from API 26 (O); on older versions nothing is
        // registered.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            Timber.e("Setting up notification channel")
            val name = getString(R.string.app_name)
            ChannelSupport.prepare()
            // The ID comes from AppConstants, the same source MessagingService uses when posting
            // notifications.
            val channel = ChannelFactory.createChannel(appConstants.getNotificationChannelID(), name)

            // Register the channel with the system.
            val notificationManager: NotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Android accepts a repeat call with an existing channel ID, so this runs on every
            // start.
            notificationManager.createNotificationChannel(channel)
        }
    }
}
