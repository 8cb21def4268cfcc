package app.work

import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.functional.Provider2

/**
 * The application's WorkManager worker factory: each injected worker is created by the assisted
 * factory that its class name maps to. A class not in the map returns null, so WorkManager falls
 * back to its default factory (the worker's (Context, WorkerParameters) constructor).
 */
class InjectingWorkerFactory(private val workerFactories: Map<String, *>) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        val factory = workerFactories[workerClassName] as Provider2<*>? ?: return null
        return (factory.get() as WorkerAssistedFactory<*>).create(appContext, workerParameters)
    }
}
