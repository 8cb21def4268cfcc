package app.action

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import analytics.track.TrackCacheTask
import analytics.track.TrackEventTask
import component.ModuleComponent
import model.SdkInstance
import model.TrackedEvent
import org.json.JSONObject
import properties.MoEProperties
import task.SdkTask

/**
 * The core controller of one MoEngage instance (vendored core): it queues tracked events on the
 * instance's task handler, holds the user-attribute handler, and runs the instance's app-open and
 * background steps (SdkInitTask) as the app's process comes to the foreground and goes to the
 * background, where the queued events are synced. MoEngage's data servers are not part of this
 * build, so a sync hands the batch to the log and clears it.
 */
class CardSizeWrap(val sdkInstance: SdkInstance) {
    val tag = "Core_CoreController"

    val userHandler: ModuleComponent by lazy { RegistrationLogMessage(this, 1).invoke() as ModuleComponent }

    /** The instance's app-open and background steps. */
    val lifecycleHandler: LifecycleHandler by lazy { LifecycleHandler(sdkInstance) }

    val moduleComponent: CoreModules by lazy { CoreModules(this) }

    /** Registers the installation with the data servers. */
    val deviceAddHandler: DeviceAddHandler by lazy { DeviceAddHandler(sdkInstance) }

    /** Clears the previous user's data when the unique id changes. */
    val dataCenter: UserDataCenter by lazy { UserDataCenter(this) }

    /** Events tracked and not yet synced, oldest first. */
    val pendingEvents: MutableList<TrackedEvent> = mutableListOf()

    /** How many events were tracked since the last sync. */
    var cacheCounter = 0

    private var processObserverRegistered = false

    fun trackEvent(context: Context, eventName: String, properties: MoEProperties) =
        trackEvent(context, TrackedEvent(eventName, JSONObject(properties.attributes)))

    fun trackEvent(context: Context, event: TrackedEvent) {
        sdkInstance.taskHandler.execute(SdkTask("TRACK_EVENT", false) {
            sdkInstance.logger.log(3, null, TrackEventTask(this, event, 0))
            synchronized(pendingEvents) {
                pendingEvents.add(event)
                cacheCounter++
            }
            sdkInstance.logger.log(3, null, TrackCacheTask(this, 1))
        })
    }

    fun syncData(context: Context) {
        sdkInstance.taskHandler.execute(SdkTask("SYNC_DATA", true) {
            val batch = synchronized(pendingEvents) {
                cacheCounter = 0
                pendingEvents.toList().also { pendingEvents.clear() }
            }
            sdkInstance.logger.log(3, null) { "$tag syncData() : ${batch.size} events: $batch" }
            InstanceProvider.getConfigStore(context, sdkInstance).setLastSyncTime(System.currentTimeMillis())
        })
    }

    /** Syncs when the process goes to the background; registered once, on the main thread. */
    fun registerApplication(application: Application) {
        sdkInstance.logger.log(3, null, RegistrationLogMessage(this, 3))
        if (Looper.myLooper() != Looper.getMainLooper()) {
            sdkInstance.logger.log(3, null, RegistrationLogMessage(this, 5))
            Handler(Looper.getMainLooper()).post { registerApplication(application) }
            return
        }
        synchronized(this) {
            if (processObserverRegistered) {
                sdkInstance.logger.log(3, null, RegistrationLogMessage(this, 4))
                return
            }
            processObserverRegistered = true
        }
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                sdkInstance.taskHandler.execute(SdkTask("APP_OPEN", false, SdkInitTask(this@CardSizeWrap, application, 1)))
            }

            override fun onStop(owner: LifecycleOwner) {
                sdkInstance.taskHandler.execute(SdkTask("APP_CLOSE", false, SdkInitTask(this@CardSizeWrap, application, 0)))
            }
        })
    }

    companion object {
        /** On app open the instance fetches its remote config, once at a time. */
        @JvmStatic
        fun processAppOpen(controller: CardSizeWrap, context: Context) {
            controller.sdkInstance.taskHandler.execute(SdkTask("SYNC_CONFIG", true, SdkInitTask(context, controller)))
        }
    }
}
