/*
 * Runs one lifecycle step for an sdk instance, with kind choosing the branch. Each branch logs
 * through small message objects and catches exceptions so they are logged rather than thrown out
 * of run. The background branch notifies the lifecycle handler and module component and tracks an
 * exit event. It then saves the user session and cached data and makes sure an args validator
 * exists. The open branch takes the handler through start, upgrade check and completion, while the
 * fetch branch may replace remoteConfig, which the other two branches read for isAppEnabled.
 */
package app.action

import android.content.Context
import config.ConfigFetchLogMessage
import app.errors.AccountDisabledException
import app.misc.ObjectHolder
import fetch.ConfigFetcher
import kotlin.jvm.internal.p_2
import lifecyclelog.InitLogMessage
import session.LifecycleLogMessage
import sessionconfig.SessionConfig
import tracking.ComposableLambdas
import integration.moengage.core.SdkArgsValidator

/**
 * Task run for an sdk instance: kind 0 handles the app going to background,
 * kind 1 handles the app being opened, any other kind fetches the instance configuration.
 */
class SdkInitTask(val owner: CardSizeWrap, val context: Context, val kind: Int) : Runnable {

    /**
     * Kind 2 falls into the else branch, so this constructor always builds a configuration-fetch
     * task.
     */
    constructor(context: Context, owner: CardSizeWrap) : this(owner, context, 2)

    override fun run() {
        when (kind) {
            0 -> {
                val handler = owner.lifecycleHandler
                val sdkInstance = handler.sdkInstance
                try {
                    sdkInstance.logger.log(message = InitLogMessage(handler, 1))
                    // A disabled app returns before any background work, so no exit event, session
                    // or cache is stored.
                    if (sdkInstance.remoteConfig.isAppEnabled.not()) return
                    handler.onBackgroundStart()
                    InstanceProvider.getController(sdkInstance).moduleComponent.onAppBackground(context)

                    InstanceProvider.getController(sdkInstance)
                        .trackEvent(context, "MOE_APP_EXIT", ObjectHolder(29, null))

                    val lifecycleHelper = InstanceProvider.getLifecycleHelper(context, sdkInstance)
                    val helperInstance = lifecycleHelper.sdkInstance
                    helperInstance.logger.log(message = LifecycleLogMessage(lifecycleHelper, 5))
                    val helperContext = lifecycleHelper.context
                    // Session bookkeeping runs only when p_2.c2 returns true for the helper's
                    // context and instance; p_2.d2 is called before the foreground flag is
                    // cleared.
                    if (p_2.c2(helperContext, helperInstance)) {
                        p_2.d2(helperContext, helperInstance)
                        lifecycleHelper.isAppInForeground = false
                        // The session's last interaction time becomes the moment the app went to
                        // background, and only a non-null session is written to the store.
                        val currentTimeMillis = System.currentTimeMillis()
                        val userSession = lifecycleHelper.userSession
                        if (userSession != null) {
                            userSession.lastInteractionTime = currentTimeMillis
                        }
                        if (userSession != null) {
                            InstanceProvider.getConfigStore(helperContext, lifecycleHelper.sdkInstance)
                                .storeUserSession(userSession)
                        }
                    }
                    // Cached runtime data is stored on every background pass that reaches here,
                    // whether or not the session block ran.
                    InstanceProvider.getConfigStore(context, sdkInstance)
                        .storeCachedData(InstanceProvider.getRuntimeCache(sdkInstance).data)
                    val argsValidators = InstanceProvider.argsValidators
                    // The unlocked lookup skips locking when a validator already exists. The
                    // second lookup inside the lock keeps an existing validator, so two threads
                    // that lock here cannot both store a new one for the same instance id.
                    if (argsValidators[sdkInstance.instanceMeta.instanceId] == null) {
                        synchronized(InstanceProvider::class.java) {
                            val initHandler = argsValidators[sdkInstance.instanceMeta.instanceId]
                                ?: SdkArgsValidator(context, sdkInstance)
                            argsValidators[sdkInstance.instanceMeta.instanceId] = initHandler
                        }
                    }
                } catch (e: Exception) {
                    sdkInstance.logger.log(1, e, InitLogMessage(handler, 2))
                }
            }
            1 -> {
                val handler = owner.lifecycleHandler
                val sdkInstance = handler.sdkInstance
                try {
                    val initConfig = sdkInstance.initConfig
                    sdkInstance.logger.log(message = InitLogMessage(handler, 3))
                    // onAppOpenStart runs before the guard, so it is called even when the rest of
                    // the open work is skipped and message 4 is logged.
                    handler.onAppOpenStart(context)
                    if (p_2.c2(context, sdkInstance)) {
                        p_2.d2(context, sdkInstance)
                        // App-open processing happens before the isAppEnabled check, so it still
                        // runs for a disabled app.
                        CardSizeWrap.processAppOpen(InstanceProvider.getController(sdkInstance), context)
                        if (!sdkInstance.remoteConfig.isAppEnabled) {
                            sdkInstance.logger.log(message = InitLogMessage(handler, 5))
                            return
                        }

                        ComposableLambdas.trackEvent(
                            context,
                            "EVENT_ACTION_ACTIVITY_START",
                            ObjectHolder(29, null),
                            sdkInstance.instanceMeta.instanceId
                        )
                        // The order matters to the handler: activity start is tracked first, then
                        // the upgrade check runs, then afterAppUpgradeCheck is called.
                        handler.afterActivityStartTracked(context)
                        val dataProxyInstance = InstanceProvider.getConfigStore(context, sdkInstance)
                        dataProxyInstance.checkIfAppUpgraded()
                        handler.afterAppUpgradeCheck(context)

                        // Only the instance's initConfig is changed; the new session config
                        // replaces whatever was there.
                        if (dataProxyInstance.shouldResetSessionConfig()) {
                            initConfig.sessionConfig = SessionConfig(5, true)
                        }

                        val d2 = InstanceProvider.getConfigStore(context, sdkInstance)
                        // The offset is 3,600,000 ms, one hour. With a last sync at 1,000,000 and
                        // now at 4,700,000, 4,600,000 < 4,700,000, so expired data is cleared; at
                        // 4,500,000 nothing is cleared.
                        if (60 * 60L * 1000 + d2.getLastSyncTime() < System.currentTimeMillis()) d2.clearExpiredData()
                        handler.onAppOpenComplete(context)
                        // Returning here keeps the "not processed" message at 137 for the case
                        // where the guard failed.
                        return
                    }
                    sdkInstance.logger.log(message = InitLogMessage(handler, 4))
                } catch (e: Exception) {
                    sdkInstance.logger.log(1, e, InitLogMessage(handler, 6))
                }
            }
            else -> {
                val fetcher = ConfigFetcher(1)
                val sdkInstance = owner.sdkInstance
                try {
                    sdkInstance.logger.log(message = ConfigFetchLogMessage(fetcher, 2))
                    // isBlank is true for an empty or whitespace-only appId, and in that case no
                    // fetch is attempted.
                    if (sdkInstance.initConfig.appId.isBlank())
                        sdkInstance.logger.log(message = ConfigFetchLogMessage(fetcher, 3))
                    else {
                        sdkInstance.logger.log(message = ConfigFetchLogMessage(fetcher, 4))
                        // The remote config is fetched only when the store reports a sync is
                        // needed; otherwise the existing remoteConfig stays.
                        if (InstanceProvider.getConfigStore(context, sdkInstance).isConfigSyncRequired()) {
                            sdkInstance.remoteConfig = fetcher.fetchRemoteConfig(context, sdkInstance)
                        }
                    }
                } catch (r: Throwable) {
                    when (r) {
                        is AccountDisabledException -> {
                            // A disabled account is logged at level 1 without the throwable, while
                            // other failures are logged with it.
                            sdkInstance.logger.log(1, message = ConfigFetchLogMessage(fetcher, 5))
                        }
                        else -> sdkInstance.logger.log(1, r, ConfigFetchLogMessage(fetcher, 6))
                    }
                }
            }
        }
    }
}
