/*
 * Runs a single job chosen by kind when this Runnable is executed: values 0 through 10 each select
 * their own branch, and any other value falls to the final view-drawing branch. Every branch first
 * casts first through fourth to the types it expects, so a runner must be built with values in
 * that branch's order, or run() fails with ClassCastException. The branches share nothing but the
 * captured values. Two of them, kind 5 and the final branch, release a CountDownLatch so that a
 * waiting thread can resume.
 */
package app.task

import android.app.Application
import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.view.Window
import api.DatabaseHelper
import apirequest.RequestSpec
import app.store.ContentFragment
import app.store.OnQuantityUpdatedListener
import appinfo.ApplicationContextProvider
import appinfo.EventReporter
import com.moengage.core.MoEngage
import com.dordavel.com.google.android.exoplayer2.source.MediaSource
import com.dordavel.com.google.android.exoplayer2.source.MediaSourceEventListener
import app.network.AppHelpers
import configloading.ConfigLoader
import encryptionlog.StateLogLambda
import eventstore.EventScheduler
import eventstore.TaskDispatcher
import executor.ExecutorQueue
import failures.CallbackLambda
import app.util.AppUtils
import app.dornenia.ComposeContentKt
import http.NetworkClient
import initconfig.Injector
import app.sdk.init.SdkLogLambda
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.android.core.EnvelopeFileObserverIntegration
import io.sentry.android.core.internal.util.d_2
import io.sentry.android.core.w_2
import io.sentry.h0_2
import io.sentry.n3_2
import kotlin.jvm.internal.Ref
import launch.SessionRequest
import logcat.DebugLogger
import logconfig.DebugLogConfig
import logprint.LogPrinter
import logging.AsyncLogAdapter
import logging.Logger3
import logging.LogoutNotifier
import moeconfig.LogConfig
import moeconfig.StorageSecurityConfig
import moeconfig.TrackingConfig
import notification.ArgumentValidator
import org.json.JSONObject
import prediction.PredictionRegistry
import prediction.PredictionTask
import preferences.SharedPrefStore
import fcm.token.FcmController
import fcm.token.FcmControllerRegistry
import fcm.token.TokenLogMessage
import responses.DispatchLambda
import app.analytics6.TaskRunnable
import sdkmodel.SdkInstance
import sdkmodel.StorageEncryptionState
import session.SessionHolder
import session.SessionTask
import storage.CurrencyConverter
import app.storage.StorageRegistry
import suggestions.CardSizeWrap
import suggestions.PredictionStore
import sync.SyncAction
import sync.SyncRegistry
import syncing.SyncLambda
import sdkinit.ExecutorProvider
import transport.TransportFactory
import unnamed.FragmentUtils
import java.io.IOException
import java.util.Locale
import java.util.concurrent.CountDownLatch

/**
 * Runs one of several captured tasks; [kind] selects which one and how the four captured values are used.
 */
class TaskRunner(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
, val kind: Int) : Runnable {
    
    override fun run() {
        when (kind) {
            10 -> {
                val window = first as Window
                val callback = second as Window.Callback
                val runnable = third as Runnable
                val options = fourth as w_2
                // peekDecorView does not create the decor view, so when the window has none yet
                // this branch does nothing and the callback is not installed either.
                val view = window.peekDecorView()
                if (view != null) {
                    // The callback is set on the window before the call below runs with the decor
                    // view.
                    window.setCallback(callback)
                    d_2.a(view, runnable, options)
                }
            }

            9 -> {
                val integration = first as EnvelopeFileObserverIntegration
                val hub = second as h0_2
                val options = third as n3_2
                val path = fourth as String
                // The check and the call sit in one synchronized block on the same object, so
                // another thread holding that lock cannot act between them.
                synchronized(integration.d) {
                    if (!integration.c) {
                        integration.b(hub, options, path)
                    }
                }
            }

            8 -> {
                MediaSourceEventListener.EventDispatcher.h(
                    first as MediaSourceEventListener.EventDispatcher,
                    second as MediaSourceEventListener,
                    third as MediaSource.MediaPeriodId,
                    fourth as MediaSourceEventListener.MediaLoadData
                )
            }

            7 -> {
                val context = first as Context
                val fcmController = second as FcmController
                val token = third as String
                val registeredBy = fourth as String
                // Any failure here, in the store lookup or in the update, is caught below and
                // logged at level 1, so it never leaves this runner.
                try {
                    val fcmPrefs = FcmControllerRegistry.getTokenStore(
                        context,
                        fcmController.sdkInstance
                    )
                    if (fcmPrefs.getInfo().isEnabled) {
                        // The token is sent only when the store is enabled and registered and the
                        // token has a non-whitespace character; a blank token or an unregistered
                        // store skips updateToken entirely.
                        if (fcmPrefs.isRegistered() && !token.isBlank() && fcmPrefs.getInfo().isEnabled
                        ) {
                            fcmController.updateToken(context, token, registeredBy)
                        }
                    }
                } catch (exception: Throwable) {
                    fcmController.sdkInstance.logger.log(1, exception, TokenLogMessage(fcmController, 0))
                }
            }

            6 -> {
                val sdkInstance = first as SdkInstance
                val moEngageUtils = second as CurrencyConverter
                val moEngage = third as MoEngage
                val context = fourth as Context
                val logger = sdkInstance.logger
                // Each of the three try blocks below catches and logs its own failure, so a failed
                // encryption step does not stop service naming, remote config loading or the
                // config-helper step.
                Logger3.printDefault(logger, 3, SdkLogLambda(0, moEngageUtils), 2)
                // Bring the stored encryption state in line with the configured one
                try {
                    Logger3.printDefault(sdkInstance.logger, 0, SdkLogLambda(12, moEngageUtils), 3)
                    val builder = moEngage.a
                    val applicationContext = (builder.application as Application).applicationContext
                    val appId = builder.appId as String
                    // The shared storage helper is created only when none is set yet, so repeated
                    // runs reuse the first one.
                    if (StorageRegistry.commonStorageHelper == null) {
                        StorageRegistry.commonStorageHelper = AppHelpers()
                    }
                    val states = StorageEncryptionState.values()
                    val sharedPreferences = applicationContext.getSharedPreferences("pref_moe_common", 0)
                    // When nothing is stored under appId plus the key suffix, 1 is read and used
                    // as the index into the enum values, so a first start is treated as whichever
                    // state has ordinal 1.
                    val oldEncryptionState = states[SharedPrefStore(sharedPreferences)
                        .getInt(appId + "is_storage_encryption_enabled", 1)]
                    val encryptionEnabled =
                        ((builder.initConfig as Injector).storageSecurityConfig as StorageSecurityConfig).encryption.isEnabled
                    Logger3.printDefault(
                        sdkInstance.logger,
                        0,
                        StateLogLambda(moEngageUtils, oldEncryptionState, encryptionEnabled, 3),
                        3
                    )
                    val toState = if (encryptionEnabled)
                        StorageEncryptionState.ENCRYPTED
                    else
                        StorageEncryptionState.NON_ENCRYPTED
                    // The preferences are opened under the same name, and the key below is the
                    // same as in the read above, so the write replaces the value that was read.
                    val sharedPreferences2 = applicationContext.getSharedPreferences("pref_moe_common", 0)
                    val preferenceManager2 = SharedPrefStore(sharedPreferences2)
                    val checksKey2 = appId + "is_storage_encryption_enabled"
                    // For example, a stored NON_ENCRYPTED state with encryption now enabled runs
                    // migrateToEncrypted and then stores ENCRYPTED's ordinal; a stored state that
                    // already matches the configuration skips both migrations and rewrites the
                    // same ordinal.
                    if (encryptionEnabled && oldEncryptionState == StorageEncryptionState.NON_ENCRYPTED) {
                        moEngageUtils.migrateToEncrypted(applicationContext, sdkInstance)
                    } else if (!encryptionEnabled && oldEncryptionState == StorageEncryptionState.ENCRYPTED) {
                        moEngageUtils.migrateToPlain(applicationContext, sdkInstance)
                    }
                    // The configured state is stored only after the migration, so a migration
                    // that throws keeps the old state and runs again at the next start.
                    preferenceManager2.putInt(toState.ordinal, checksKey2)
                } catch (throwable: Throwable) {
                    // After this logs, the run goes on with the tracking environment below.
                    logger.log(1, throwable, SdkLogLambda(13, moEngageUtils))
                }
                val initConfig = sdkInstance.initConfig
                val environment = (initConfig.trackingConfig as TrackingConfig).environment
                // When the tracking environment is disabled, setServiceName is not called at all.
                if (environment.enabled) {
                    // FLAG_DEBUGGABLE picks the debug value
                    val serviceName = if ((context.applicationInfo.flags and 2) != 0)
                        environment.debugValue
                    else
                        environment.releaseValue
                    SyncRegistry.getController(context, sdkInstance)
                        .setServiceName(serviceName)
                }
                // This is set outside any try block, so it happens even when the encryption step
                // failed; the last step sets it again.
                SyncRegistry.stateFor(sdkInstance).isView.active = true
                try {
                    Logger3.printDefault(sdkInstance.logger, 0, SdkLogLambda(4, moEngageUtils), 3)
                    // The loaded config is stored on the instance before its log setting is read,
                    // so later reads of sdkInstance.remoteConfig see this config.
                    val remoteConfig = ConfigLoader(1).loadConfig(context, sdkInstance)
                    sdkInstance.remoteConfig = remoteConfig
                    if (remoteConfig.logConfig.isEnabled) {
                        val adapter = AsyncLogAdapter(context, sdkInstance)
                        try {
                            // The same adapter object goes into the logger's adapters and into
                            // LogoutNotifier's listeners.
                            logger.adapters.add(adapter)
                        } catch (exception: Exception) {
                        }
                        LogoutNotifier.listeners.add(adapter)
                    }
                    if (SyncRegistry.getController(context, sdkInstance).isSynced()) {
                        // When the controller reports being synced, the init config's log setting
                        // is replaced with LogConfig(5, true), whatever the app configured.
                        initConfig.logConfig = LogConfig(5, true)
                    }
                    val sentScreenNames = SyncRegistry.getController(context, sdkInstance).sentScreenNames()
                    // A null result adds nothing; otherwise every returned name is added to this
                    // instance's screen store.
                    if (sentScreenNames != null) {
                        SyncRegistry.getScreenStore(sdkInstance).names.addAll(sentScreenNames)
                    }
                } catch (exception: Throwable) {
                    logger.log(1, exception, SdkLogLambda(5, moEngageUtils))
                }
                try {
                    Logger3.printDefault(sdkInstance.logger, 0, SdkLogLambda(6, moEngageUtils), 3)
                    SyncRegistry.stateFor(sdkInstance).isView.active = true
                    SyncRegistry.getConfigHelper(context, sdkInstance).process()
                    // TaskRunnable 26 is posted to the main handler instead of being called here,
                    // so it runs on that handler's thread.
                    ExecutorProvider.mainHandler.post(TaskRunnable(26, sdkInstance, moEngageUtils))
                } catch (exception: Throwable) {
                    logger.log(1, exception, SdkLogLambda(9, moEngageUtils))
                }
            }

            5 -> {
                val isSyncSuccessful = first as Ref.BooleanRef
                val instance = second as SdkInstance
                val context = third as Context
                val countDownLatch = fourth as CountDownLatch
                LogPrinter.log(0, SyncAction(instance, 1), 3)
                // When skipSync is set, no sync runs and the shared flag keeps its value, but the
                // latch below is still released.
                if (!ComposeContentKt.skipSync) {
                    val syncResult: Boolean
                    // A flag that is already true stays true without another sync; otherwise the
                    // result of save and sync replaces it. For example, a false flag whose sync
                    // throws stays false, and one whose sync returns true becomes true.
                    if (!isSyncSuccessful.element) {
                        val controller = SyncRegistry.get(instance)
                        val controllerInstance = controller.instance
                        val result = try {
                            Logger3.printDefault(controllerInstance.logger, 0, SyncLambda(controller, 3), 3)
                            // Saving comes before syncing; if save throws, sync is never called
                            // and the result is false.
                            controller.store.save(
                                context,
                                SyncRegistry.getConfig(context, controllerInstance).syncData
                            )
                            controller.sync(context)
                        } catch (throwable: Throwable) {
                            LogPrinter.logError(1, throwable, SyncLambda(controller, 4))
                            false
                        }
                        syncResult = result
                    } else {
                        syncResult = true
                    }
                    isSyncSuccessful.element = syncResult
                }
                // This line is reached on every path through the branch, so an awaiting thread
                // resumes whether the sync ran, was skipped or failed. The flag is written before
                // the countdown, so that thread reads the final value after await returns.
                countDownLatch.countDown()
            }

            0 -> {
                val helper = first as DatabaseHelper
                val apiRequest = second as RequestSpec
                val error = third as Function0<*>
                val success = fourth as Function0<*>
                // Each callback is wrapped together with the helper and request. Only an
                // IOException thrown by send itself is caught here; any other exception leaves
                // this runner.
                try {
                    (helper.client as NetworkClient).send(
                        apiRequest,
                        DispatchLambda(success, helper, apiRequest, 7),
                        CallbackLambda(error, helper, apiRequest, 14)
                    )
                } catch (exception: IOException) {
                    val message = exception.message
                    // Level 6 is the error level
                    if (DebugLogConfig.level <= 6) {
                        DebugLogger.error("Network" + "OmetriaSDK ", message, exception)
                    }
                    // The error callback is invoked directly, so the error path also runs when
                    // send throws instead of reporting through its callback.
                    error.invoke()
                }
            }

            4 -> {
                val sessionHolder = first as SessionHolder
                val sessionTask = second as SessionTask
                val request = third as SessionRequest
                val runnable = fourth as Runnable
                // The host and binding are read from the holder at run time, not when the runner
                // was built.
                sessionTask.execute(sessionHolder.host, request, sessionHolder.binding, runnable)
            }

            3 -> {
                val sessionHolder = first as SessionHolder
                val request = second as SessionRequest
                FragmentUtils.requireNull(third)
                val runnable = fourth as Runnable
                // A missing session makes run() throw to the thread executing this runner, and the
                // runnable is not run.
                if (sessionHolder.session == null) {
                    throw IllegalStateException("mSession is null in launchWhenSessionEstablished")
                }
                sessionHolder.runWithSession(request, runnable)
            }

            2 -> {
                val scheduler = first as EventScheduler
                val request = second as ContentFragment
                val event = fourth as OnQuantityUpdatedListener
                val logger = EventScheduler.logger
                try {
                    // An unregistered backend name only logs a warning, and the event is dropped
                    // without being queued.
                    val transportBackend = scheduler.transportRegistry.lookup(request.backendName)
                    if (transportBackend == null) {
                        val substitutedMessage =
                            String.format("Transport backend '%s' is not registered", request.backendName)
                        logger.warning(substitutedMessage)
                        IllegalArgumentException(substitutedMessage)
                    } else {
                        // The factory wraps the event, and the wrapped event, not the original,
                        // goes into the dispatcher task that the queue runs.
                        val decoratedEvent = (transportBackend as TransportFactory).create(event)
                        val queue = scheduler.queue
                        val task = TaskDispatcher(scheduler, request, decoratedEvent, 0)
                        (queue as ExecutorQueue).enqueue(task)
                    }
                } catch (cause: Exception) {
                    // Any exception from lookup, wrapping or enqueueing is reduced to a warning,
                    // so scheduling failures never reach the caller.
                    logger.warning("Error scheduling event " + cause.message)
                }
            }

            1 -> {
                val viewData = first as JSONObject
                val buttonText = second as String
                val cardSizeWrap = third as CardSizeWrap
                val pathID = fourth as String
                try {
                    val context = ApplicationContextProvider.getApplicationContext()
                    // The name comes from cachedAppName when set, else from the label resource, or
                    // from the non-localized label when labelRes is 0. Any exception, including
                    // one from ArgumentValidator.validate, gives an empty name, and the prediction
                    // still goes ahead.
                    val packageName: String = try {
                        ArgumentValidator.validate()
                        ApplicationContextProvider.cachedAppName ?: run {
                            val appInfo = context.applicationInfo
                            val labelRes = appInfo.labelRes
                            if (labelRes == 0) appInfo.nonLocalizedLabel.toString()
                            else context.getString(labelRes)
                        }
                    } catch (exception: Exception) {
                        ""
                    }

                    // Lowercasing uses the default locale, so the name used for features and for
                    // the event key can differ between device locales.
                    val appName = packageName.lowercase(Locale.getDefault())
                    val appFeatures = AppUtils.extractFeatures(appName, viewData)
                    val taskName = AppUtils.buildEventKey(buttonText, cardSizeWrap.modelName, appName)

                    // When extractFeatures returns null, nothing is predicted, saved or reported.
                    if (appFeatures != null) {
                        // One feature set and one task name are passed in, and only the first
                        // returned class is used.
                        val generatePredictionTasks = PredictionRegistry.predict(
                            PredictionTask.MTML_APP_EVENT_PREDICTION, arrayOf(appFeatures), arrayOf(
                                taskName
                            )
                        )
                        if (generatePredictionTasks != null) {
                            val eventClass = generatePredictionTasks[0]
                            // The class is saved under pathID even when it is "other"; only other
                            // classes are reported. For example, a prediction of "other" is stored
                            // but produces no report.
                            PredictionStore.save(pathID, eventClass)
                            if (eventClass != "other") {
                                EventReporter.report(eventClass, buttonText, appFeatures)
                            }
                        }
                    }
                } catch (exception: Exception) {
                    // prediction failures are ignored
                }
            }

            else -> {
                val view = first as View
                val canvas = second as Canvas
                val logger = third as ILogger
                val countDownLatch = fourth as CountDownLatch
                // The latch is counted down exactly once on every path: after a successful draw,
                // after a failed draw that was logged, or, when logging itself throws, just before
                // that error is rethrown.
                try {
                    view.draw(canvas)
                } catch (throwable: Throwable) {
                    try {
                        logger.log(SentryLevel.ERROR, "Taking screenshot failed (view.draw).", throwable)
                    } catch (logFailure: Throwable) {
                        // Counting down before the rethrow keeps the waiting thread from blocking
                        // while the logging failure propagates out of run().
                        countDownLatch.countDown()
                        throw logFailure
                    }
                }
                countDownLatch.countDown()
            }
        }
    }
}
