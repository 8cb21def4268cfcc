package app.ui.compose

/**
 * Holds a coroutine job together with its w1_2 priority. Neither reference can be reassigned.
 */
class PriorityJob(val priority: w1_2, val job: kotlinx.coroutines.g1_2)
