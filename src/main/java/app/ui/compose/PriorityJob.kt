package app.ui.compose

import kotlinx.coroutines.Job

/**
 * Holds a coroutine job together with its w1_2 priority. Neither reference can be reassigned.
 */
class PriorityJob(val priority: w1_2, val job: Job)
