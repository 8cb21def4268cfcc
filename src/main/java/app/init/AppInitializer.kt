/*
 * Sets up process-wide SDK wiring and tears it down again. initialise creates a
 * GlobalApplicationLifecycleObserver and an ActivityLifecycleHandler, using lock with
 * double-checked tests so that repeated or concurrent calls register each of them once. onAppStart
 * marks the SDK as running and drives the push modules. shutdownSdk clears the flag, stops the
 * LrFragment executor and hands a ContextRunnable to ExecutorProvider. Most steps catch Throwable
 * and log it instead of passing it to the caller.
 */
package app.init

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import app.dornenia.ComposeContentKt
import com.appsflyer.internal.k_2
import com.moengage.core.internal.lifecycle.GlobalApplicationLifecycleObserver
import com.moengage.core.internal.push.PushManager
import kotlin.jvm.internal.p_2
import runnables.ContextRunnable
import sdkinit.ExecutorProvider
import tasks.LrFragment
import logger.Logger
import activity.ActivityLifecycleHandler
import pushamp.PushAmpManager
import java.util.Collections

object AppInitializer {
    @JvmField
    var lifecycleObserver: GlobalApplicationLifecycleObserver? = null

    @JvmField
    var activityCallbacks: ActivityLifecycleHandler? = null

    /**
     * Collections.synchronizedSet locks on the set for single operations, but iterating it still
     * needs a synchronized block on the set itself.
     */
    @JvmField
    val syncedSet: MutableSet<Any> = Collections.synchronizedSet(mutableSetOf<Any>())

    /**
     * Synchronization lock lock variable
     */
    @JvmField
    val lock = Any()

    @JvmStatic
    fun initialise(application: Application) {
        // The called methods take lock again, which is allowed because JVM monitors are reentrant.
        // Both steps run as one unit relative to other callers.
        synchronized(lock) {
            Logger.print { "${TAG}initialise()" }
            val applicationContext = application.applicationContext
            initLifecycleObserver(applicationContext)
            registerActivityCallbacks(application)
        }
    }

    @JvmStatic
    fun registerActivityCallbacks(application: Application) {
        try {
            Logger.print { "${TAG}registerActivityCallbacks()" }
            // This is a fast path without the lock. The null test is repeated inside, so two
            // threads that pass it together still register only one handler.
            if(activityCallbacks != null) {
                return
            }
            synchronized(lock) {
                if (activityCallbacks == null) {
                    activityCallbacks = ActivityLifecycleHandler()
                    application.registerActivityLifecycleCallbacks(activityCallbacks)
                }
            }
        } catch (t: Throwable) {
            Logger.print(1, t) { "${TAG}registerActivityCallbacks()" }
        }
    }

    @JvmStatic
    fun initLifecycleObserver(context: Context) {
        try {
            Logger.print { "${TAG}initLifecycleObserver()" }
            // Uses the same double-checked pattern as registerActivityCallbacks.
            if(lifecycleObserver != null) {
                return
            }
            synchronized(lock) {
                if (lifecycleObserver != null) {
                    return
                }
                lifecycleObserver = GlobalApplicationLifecycleObserver(context)
                // The observer is created under the lock, but it is added either right away or by
                // posting k_2(18) to the main looper, depending on p_2.a2().
                if (p_2.a2()) {
                    registerLifecycleObserver()
                } else {
                    Handler(Looper.getMainLooper()).post(k_2(18))
                }
            }
        } catch (t: Throwable) {
            Logger.print(1, t) { "${TAG}initLifecycleObserver()" }
        }
    }

    @JvmStatic
    fun registerLifecycleObserver() {
        try {
            Logger.print { "${TAG}registerLifecycleObserver()" }
            lifecycleObserver?.let {
                // ProcessLifecycleOwner's lifecycle accepts observers only on the main thread. A
                // null observer, as before initLifecycleObserver has run, makes this a no-op.
                ProcessLifecycleOwner.get().lifecycle.addObserver(it)
            }
        } catch (t: Throwable) {
            Logger.print(1, t) { "${TAG}registerLifecycleObserver()" }
        }
    }

    @JvmStatic
    fun onAppStart(
        context: Context
    ) {
        try {
            Logger.print { "${TAG}onAppStart()" }
            ComposeContentKt.isSdkRunning = true
            LrFragment.start(context)

            // start push
            try {
                PushManager.b_2?.onAppOpen(context)
                PushManager.c?.registerForPushToken(context)
                PushManager.e?.onAppOpen(context)
                PushManager.d?.onAppOpen(context)
            } catch (t: Throwable) {
                Logger.print(1, t) { "${TAG}onAppStart()" }
            }

            PushManager.c?.initialiseModule(context)
            PushManager.d?.initialiseModule(context)
            PushAmpManager.pushAmpHandler?.initialise(context)
        } catch (t: Throwable) {
            Logger.print(1, t) { "${TAG}onAppStart()" }
        }
    }

    @JvmStatic
    fun shutdownSdk(context: Context) {
        Logger.print { "${TAG}shutdownSdk()" }
        // The flag is cleared before any teardown and outside the try, so it is reset even when
        // stopping the executor fails.
        ComposeContentKt.isSdkRunning = false
        try {
            Logger.print { "${TAG}shutdownNow()" }
            Logger.print { "${TAG}shutdownNow()" }
            // shutdownNow interrupts running tasks and drops queued ones. The isShutdown test
            // skips a second shutdown.
            if (LrFragment.executor != null && !LrFragment.executor!!.isShutdown) {
                Logger.print { "${TAG}shutdownNow()" }
                LrFragment.executor?.shutdownNow()
            }
            LrFragment.taskHandler.onShutdown(context)
        } catch (t: Throwable) {
            Logger.print(1, t) { "${TAG}shutdownNow()" }
        }

        try {
            // Runs in its own try, so it still happens when the LrFragment teardown throws.
            ExecutorProvider.getExecutor().execute(ContextRunnable(context, 3))
        } catch (t: Throwable) {
            Logger.print(1, t) { "${TAG}shutdownSdk()" }
        }
    }

    /**
     * Prefixed to every log message from this object; the trailing spaces set it apart from the
     * method name.
     */
    private const val TAG = "AppInitializer  "
}
