package session

/** The worker factory the application hands to WorkManager (app.work.InjectingWorkerFactory). */
typealias SessionStore = androidx.work.WorkerFactory
