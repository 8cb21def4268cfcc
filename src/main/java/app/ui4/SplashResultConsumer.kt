/*
 * Splash screen result callback whose id chooses how the result is handled. Ids 0 and 1 go on with
 * startup, and id 1 logs the Throwable first. Id 2 receives a fetched InfoConfig. It may start OTP
 * login, stores the config, sets up Intercom and Zendesk when their keys are present, then
 * releases startupLatch and launches SplashStartupTask. Any other id reads the result as a
 * Category and opens its screen.
 */
package app.ui4

import android.util.Log
import app.di.AppDependencies
import app.di.InfoConfigRepository2
import app.di.PushDependencies
import app.navigation.ScreenId
import app.prefs.PreferenceStore
import com.dorravex.android.ui.SplashActivity
import com.dorravex.model.api.Category
import com.dorravex.model.config.InfoConfig
import helpdesk.ZendeskSupport
import integrations.IntercomSupport
import io.intercom.android.sdk.Intercom
import reactive.ResultConsumer
import scopes.LifecycleScopes
import timber.log.Timber
import ui.SharedComposables
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.Support

class SplashResultConsumer( private val activity: SplashActivity, private val id: Int) :
    ResultConsumer {
        override fun accept(result: Any?) {
            when (this.id) {
                0 -> {
                    activity.runStartup()
                }

                1 -> {
                    // Errors are logged, and startup then goes on just as it does for id 0.
                    Timber.e(result as Throwable)
                    activity.runStartup()
                }

                2 -> {
                    val infoConfig = result as InfoConfig
                    // OTP login starts only when an OTP theme exists, otpLoginSuccess is false and
                    // isUseOtpLogin is true. Both flags default to false when absent, so with no
                    // stored flags it is skipped.
                    if ((activity.getVennConfig() as InfoConfigRepository2).theme2
                            .otpTheme.isNotEmpty()
                        && !(activity.getVennSharedPreferences() as PreferenceStore).sharedPreferences
                            .getBoolean("otpLoginSuccess", false)
                        && (activity.getVennSharedPreferences() as PreferenceStore).sharedPreferences
                            .getBoolean("isUseOtpLogin", false)
                    ) {
                        // The login coroutine is launched and not awaited, so the steps below run
                        // straight away.
                        kotlinx.coroutines.e0_2.r2(LifecycleScopes.of(activity), null, 0, SplashOtpLogin(activity, null), 3)
                    }
                    val vennConfig = activity.getVennConfig() as InfoConfigRepository2
                    Timber.e("Saving info config to memory")
                    // The config is stored before the integration checks, which read their keys
                    // from vennConfig.infoConfig.
                    vennConfig.infoConfig = infoConfig

                    if (IntercomSupport.hasKeys(
                            vennConfig.infoConfig.intercomAndroidApiKey,
                            vennConfig.infoConfig.intercomAppId
                        )
                    ) {
                        // The initialiser reads the keys again from its own repository and
                        // initialises Intercom only when both are non-empty. The user is
                        // registered even if that inner check fails.
                        val pushDependencies = activity.intercomInitialiser.get() as PushDependencies
                        val pushConfig = pushDependencies.vennConfig as InfoConfigRepository2
                        val apiKey = pushConfig.infoConfig.intercomAndroidApiKey
                        val appId = pushConfig.infoConfig.intercomAppId
                        val application = pushDependencies.application
                        if (apiKey.isNotEmpty() && appId.isNotEmpty()) {
                            Intercom.initialize(application, apiKey, appId)
                            kotlinx.coroutines.e0_2.k = true
                            Log.d("INTEGRATIONS", "Intercom Initialized")
                        }
                        val preferenceStore = pushDependencies.preferences as PreferenceStore
                        IntercomSupport.registerUser(
                            if (preferenceStore.getUserId().isEmpty()) null else preferenceStore.getUserId()
                        )
                    }
                    if (ZendeskSupport.hasKeys(
                            vennConfig.infoConfig.zendeskUrl,
                            vennConfig.infoConfig.zendeskAppId, vennConfig.infoConfig.zendeskClientId
                        )
                    ) {
                        val appDependencies = activity.zendeskInitialiser.get() as AppDependencies
                        val appConfig = appDependencies.vennConfig as InfoConfigRepository2
                        // Missing Zendesk values become empty strings, so the check below treats
                        // null and empty alike.
                        val zendeskUrl = appConfig.infoConfig.zendeskUrl ?: ""
                        val zendeskAppId = appConfig.infoConfig.zendeskAppId ?: ""
                        val zendeskClientId = appConfig.infoConfig.zendeskClientId ?: ""
                        val application = appDependencies.application
                        if (zendeskUrl.isNotEmpty() && zendeskAppId.isNotEmpty() && zendeskClientId.isNotEmpty()) {
                            val zendesk = Zendesk.INSTANCE
                            zendesk.init(application, zendeskUrl, zendeskAppId, zendeskClientId)
                            // The anonymous identity is set before Support is initialised. The
                            // user identity is then set below in every case where the keys passed.
                            zendesk.setIdentity(AnonymousIdentity())
                            Support.INSTANCE.init(zendesk)
                            SharedComposables.zendeskInitialized = true
                            Log.d("INTEGRATIONS", "Zendesk Initialized")
                        }
                        val preferenceStore = appDependencies.preferences as PreferenceStore
                        val userId = preferenceStore.getUserId()
                        val sharedPreferences = preferenceStore.sharedPreferences
                        val firstName = sharedPreferences.getString("firstName", "") ?: ""
                        // A missing first or last name is sent as an empty string.
                        val lastName = sharedPreferences.getString("lastName", "")
                        ZendeskSupport.setUserIdentity(userId, firstName, lastName ?: "")
                    }
                    // In this consumer only id 2 counts the latch down, and it does so after the
                    // new config is stored.
                    activity.startupLatch.countDown()
                    kotlinx.coroutines.e0_2.r2(LifecycleScopes.of(activity), null, 0, SplashStartupTask(activity, null), 3)
                }

                else -> {
                    // The result must be a Category here, because only its id is used for
                    // navigation.
                    activity.getRouter().navigate(ScreenId.Category, (result as Category).id)
                }
            }
        }
    }
