package app.dornenia

import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll

/** Waits until each of the launched image preloads has finished. */
suspend fun preloadImages(preloads: Collection<Job>) = preloads.joinAll()
