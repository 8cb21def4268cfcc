package app.jobs

import app.request.ApiRequest

/**
 * Defines the log messages used by Executor.
 *
 * @property context The instance of [ApiRequest].
 *
 */
internal class JobLogMessage(
		private val mode: Int,
		private val context: ApiRequest): () -> String {
	override operator fun invoke(): String =
			when (mode) {
				// Mode 0 labels the message execute(); every other value labels it submit().
				0 -> " execute() : ${context.tag}"
				else -> " submit() : ${context.tag}"
			}
}
