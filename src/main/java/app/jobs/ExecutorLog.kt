package app.jobs

import app.executor.DatabaseHelper

/**
 * Defines the log messages used by Executor.
 *
 * @property context The instance of [DatabaseHelper].
 */
internal class ExecutorLog(
		private val mode: Int,
		private val context: DatabaseHelper): () -> String {
	override operator fun invoke(): String =
			when (mode) {
				// Mode 1 and every mode outside 0 to 2 give the same executeRunnable() message.
				0 -> " execute() : ${context.tag}"
				1 -> " executeRunnable() : ${context.tag}"
				2 -> " submit() : ${context.tag}"
				else -> " executeRunnable() : ${context.tag}"
			}
}
