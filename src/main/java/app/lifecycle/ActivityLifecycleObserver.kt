/*
 * Forwards Android activity lifecycle callbacks to one of three behaviours chosen by kind. Kind 0
 * queues background work on the application executor when an activity resumes, and when the
 * billing proxy activity stops. Kind 1 does session tracking: it logs each callback and keeps the
 * foreground and started counters on SessionTracker. On pause and resume it also cancels any
 * pending session task, detaches or attaches the activity in the CodelessMatcher singleton and its
 * sensor-driven indexing, then queues a pause or resume task. Any other kind only forwards pause
 * and resume to Adjust. The matcher steps throw if they are not run on the main thread.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Looper

import com.adjust.sdk.Adjust
import com.appsflyer.internal.k_2

import app.analytics6.AppIndexingHelper
import codeless.CodelessManager
import codeless.CodelessMatcher
import common.ProductBadgeComposables
import eventlog.EventDispatcher
import eventlog.EventLogger
import eventlog.EventStore
import linking.ActivityResumeHandler
import logging.ApiResults
import monitoring.ListenerRegistry
import monitoring.ViewMonitor
import notification.ActivityNames
import notification.LogWriter
import notification.SettingsRepository
import session.SessionResumeTask
import tracking.SessionPauseTask
import tracking.SessionTracker

import java.lang.ref.WeakReference
import java.util.HashSet

import sdk.AccessTokenFormatException
import sdk.ApplicationContextProvider
import sdk.ArgumentValidator

/**
 * The kind is fixed at construction. Values other than 0 and 1 take the else branches, which act
 * only in pause and resume.
 */
class ActivityLifecycleObserver(val kind: Int) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        when (kind) {
            0 -> {}
            1 -> {
                LogWriter.log(ArgumentValidator.APP_EVENTS, SessionTracker.TAG, "onActivityCreated")
                // The work is queued on the session executor and is not run inside the callback.
                SessionTracker.executor.execute(k_2(10))
            }
            else -> {}
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        when (kind) {
            0 -> {}
            1 -> {
                LogWriter.log(ArgumentValidator.APP_EVENTS, SessionTracker.TAG, "onActivityDestroyed")
                val sensorListener = CodelessManager.sensorListener
                val matcher = CodelessMatcher.Companion.getInstance()
                // This drops the listener set that pause saved under this activity's hash code, so
                // a destroyed activity leaves no saved entry behind.
                matcher.activityToListenerMap.remove(activity.hashCode())
            }
            else -> {}
        }
    }

    override fun onActivityPaused(activity: Activity) {
        when (kind) {
            0 -> {}
            1 -> {
                LogWriter.log(ArgumentValidator.APP_EVENTS, SessionTracker.TAG, "onActivityPaused")
                // The counter must not go negative. For example, a pause with no earlier resume
                // takes it from 0 to -1; it is then reset to 0 and a warning is logged.
                if (SessionTracker.foregroundCount.decrementAndGet() < 0) {
                    SessionTracker.foregroundCount.set(0)
                    ApiResults.logMessage(SessionTracker.TAG, "Unexpected activity pause without a matching activity resume. Logging data may be incorrect. Make sure you call activateApp from your Application's onCreate method")
                }
                // The pending task is cancelled and cleared under the same lock that the resume
                // path uses, so both callbacks see one consistent pendingTask.
                synchronized(SessionTracker.lock) {
                    if (SessionTracker.pendingTask != null) {
                        val pendingTask = SessionTracker.pendingTask
                        if (pendingTask != null) {
                            pendingTask.cancel(false)
                        }
                    }
                    SessionTracker.pendingTask = null
                }

                // The time is taken before the codeless teardown below, so the pause task gets the
                // moment the callback began.
                val currentTimeMillis = System.currentTimeMillis()
                val activityName = ActivityNames.getActivityName(activity)

                val sensorListener = CodelessManager.sensorListener

                // Codeless teardown runs only while codeless tracking is enabled.
                if (CodelessManager.enabled.get()) {
                    val matcher = CodelessMatcher.Companion.getInstance()
                    if (null != java.lang.Boolean.TRUE) {
                        // Matcher state must only change on the main thread. Any other thread
                        // throws instead of changing the sets.
                        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                            throw AccessTokenFormatException("Can't remove activity from CodelessMatcher on non-UI thread")
                        }
                        matcher.activities.remove(activity)
                        matcher.viewMatchers.clear()
                        @Suppress("UNCHECKED_CAST")
                        matcher.activityToListenerMap[activity.hashCode()] = matcher.listenerSet.clone() as HashSet<Any?>
                        matcher.listenerSet.clear()

                    }

                    val indexingHelper = CodelessManager.indexingHelper
                    // The indexing timer is cancelled only while the helper's activity is still
                    // alive. Errors are logged and not rethrown, so the pause still queues its
                    // session task.
                    if (indexingHelper != null && indexingHelper.activityRef.get() != null) {
                        try {
                            val timer = indexingHelper.timer
                            if (timer != null) {
                                timer.cancel()
                            }
                            indexingHelper.timer = null
                        } catch (e: Exception) {
                            ApiResults.logError(AppIndexingHelper.TAG, "Error unscheduling indexing job", e)
                        }
                    }
                    val sensorManager = CodelessManager.sensorManager
                    // The sensor listener is unregistered so it gets no events while the activity
                    // is paused.
                    sensorManager?.unregisterListener(CodelessManager.sensorListener)
                }
                // The pause task gets the activity name and the time taken at entry.
                SessionTracker.executor.execute(SessionPauseTask(0, activityName, currentTimeMillis))
            }
            else -> {
                Adjust.onPause()
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        when (kind) {
            0 -> {
                try {
                    // For kind 0, any failure to queue the work is ignored, so the callback never
                    // throws.
                    ApplicationContextProvider.getExecutor().execute(k_2(6))
                } catch (e: Exception) {
                }
            }
            1 -> {
                LogWriter.log(ArgumentValidator.APP_EVENTS, SessionTracker.TAG, "onActivityResumed")
                // A WeakReference keeps the tracker from holding the activity in memory after it
                // is destroyed.
                SessionTracker.currentActivity = WeakReference(activity)
                // This is the increment that the decrement in onActivityPaused pairs with.
                SessionTracker.foregroundCount.incrementAndGet()
                synchronized(SessionTracker.lock) {
                    if (SessionTracker.pendingTask != null) {
                        val pendingTask = SessionTracker.pendingTask
                        if (pendingTask != null) {
                            pendingTask.cancel(false)
                        }
                    }
                    SessionTracker.pendingTask = null
                }

                val resumeTime = System.currentTimeMillis()
                // One timestamp is stored on the tracker and also passed to the resume task, so
                // both see the same value.
                SessionTracker.resumeTime = resumeTime
                val activityName = ActivityNames.getActivityName(activity)
                val sensorListener = CodelessManager.sensorListener
                if (CodelessManager.enabled.get()) {
                    val matcher = CodelessMatcher.Companion.getInstance()
                    if (null != java.lang.Boolean.TRUE) {
                        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                            // Same main-thread rule as on pause.
                            throw AccessTokenFormatException("Can't add activity to CodelessMatcher on non-UI thread")
                        }
                        matcher.activities.add(activity)
                        matcher.listenerSet.clear()
                        // The listener set that pause saved for this activity is restored if there
                        // is one. If not, the live set stays empty.
                        val savedSet = matcher.activityToListenerMap[activity.hashCode()]
                        if (savedSet != null) {
                            matcher.listenerSet = savedSet
                        }
                        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                            matcher.startTracking()
                        } else {
                            matcher.uiHandler.post(androidx.activity.b(matcher, 25))
                        }
                    }
                    val applicationContext: Context = activity.getApplicationContext()
                    val applicationId = ApplicationContextProvider.getApplicationId()
                    val settings = SettingsRepository.getSettings(applicationId)
                    // A null settings object gives false here, so indexing is skipped when no
                    // settings exist for this application ID.
                    if (settings?.indexingEnabled == true) {
                        // "sensor" is the value of Context.SENSOR_SERVICE.
                        val sensorManager = applicationContext.getSystemService("sensor") as SensorManager?
                        if (sensorManager != null) {
                            CodelessManager.sensorManager = sensorManager
                            // Sensor type 1 is Sensor.TYPE_ACCELEROMETER.
                            val defaultSensor: Sensor? = sensorManager.getDefaultSensor(1)
                            // Each resume makes a new indexing helper and stores it on
                            // CodelessManager, replacing the one pause would cancel.
                            val indexingHelper = AppIndexingHelper(activity).also { CodelessManager.indexingHelper = it }
                            val listener = CodelessManager.sensorListener
                            // The holder is set before registration, so it is in place when the
                            // first sensor event arrives.
                            listener.holder = com.dordavel.channel.plugin.android.activity.chat.viewholder.a_2(
                                14,
                                settings,
                                applicationId
                            )
                            // Rate 2 is SensorManager.SENSOR_DELAY_UI.
                            sensorManager.registerListener(listener, defaultSensor, 2)
                            if (settings != null && settings.indexingEnabled) {
                                indexingHelper.scheduleIndexing()
                            }
                        }
                    }
                }
                val ready = ProductBadgeComposables.ready
                try {
                    // View monitoring starts only when it is enabled and a copy of the listener
                    // registry is not empty. Errors are ignored, so the rest of resume still runs.
                    if (ProductBadgeComposables.enabled) {
                        val listeners = ListenerRegistry.listeners
                        if (!HashSet(ListenerRegistry.listeners).isEmpty()) {
                            ViewMonitor.instance.startMonitoring(activity)
                        }
                    }
                } catch (e: Exception) {
                }
                ActivityResumeHandler.onResumed(activity)
                ResumeHooks.run()
                val applicationContext = activity.applicationContext
                // The resume task is queued last, after the link handling and the resume hooks
                // have run.
                SessionTracker.executor.execute(SessionResumeTask(applicationContext, activityName, resumeTime))
            }
            else -> {
                Adjust.onResume()
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        when (kind) {
            0 -> {}
            1 -> {
                LogWriter.log(ArgumentValidator.APP_EVENTS, SessionTracker.TAG, "onActivitySaveInstanceState")
            }
            else -> {}
        }
    }

    override fun onActivityStarted(activity: Activity) {
        when (kind) {
            0 -> {}
            1 -> {
                // This counter goes up here and down in onActivityStopped.
                SessionTracker.startedCount++
                LogWriter.log(ArgumentValidator.APP_EVENTS, SessionTracker.TAG, "onActivityStarted")
            }
            else -> {}
        }
    }

    override fun onActivityStopped(activity: Activity) {
        when (kind) {
            0 -> {
                try {
                    // For kind 0, the work is queued only when tracking is enabled and the stopped
                    // activity is the billing proxy. Errors are ignored.
                    if (
                        BillingClientStateListener.trackingEnabled == true &&
                        activity.localClassName == "com.android.billingclient.api.ProxyBillingActivity"
                    ) {

                        ApplicationContextProvider.getExecutor().execute(k_2(7))
                    }
                } catch (e: Exception) {
                }

            }

            1 -> {
                LogWriter.log(ArgumentValidator.APP_EVENTS, SessionTracker.TAG, "onActivityStopped")
                val loggerState = EventLogger.state
                val storeTag = EventStore.tag
                // Event dispatch work is queued on its own executor before the started count is
                // decremented.
                EventDispatcher.executor.execute(k_2(3))
                SessionTracker.startedCount--

            }
            else -> {
            }
        }
    }
}
