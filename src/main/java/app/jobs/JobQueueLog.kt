/*
 * Builds log text on demand about a job being added to, rejected from or removed from a queue. The
 * mode picks the message, and any mode other than 0 to 3 yields the submit rejection text.
 */
package app.jobs

import app.executor.DatabaseHelper

/**
 * Defines the job queue log messages.
 *
 * @property context The current instance of [DatabaseHelper].
 *
 */
internal class JobQueueLog(
		private val mode: Int,
		private val context: DatabaseHelper,
		private val job: Job): () -> String {
	override operator fun invoke(): String =
			when (mode) {
				0 -> "${context.tag} execute() : Job with tag ${job.tag} added to queue"
				1 -> "${context.tag} execute() : Job with tag ${job.tag} cannot be added to queue"
				2 -> "${context.tag} onJobComplete() : Job with tag ${job.tag} removed from the queue"
				3 -> "${context.tag} submit() : Job with tag ${job.tag} added to queue"
				else -> "${context.tag} submit() : Job with tag ${job.tag} cannot be added to queue"
			}
}
