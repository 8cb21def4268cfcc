package tasks

import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll

/** Waiting on several started jobs at once. */
object JobUtils {
    /** Returns when every job in [jobs] has completed. */
    suspend fun awaitJobs(jobs: List<Job>) = jobs.joinAll()
}
