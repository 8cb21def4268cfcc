package app.ui.compose

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.Job

/**
 * Holds a coroutine job together with its MutatePriority. Neither reference can be reassigned.
 */
class PriorityJob(val priority: MutatePriority, val job: Job)
