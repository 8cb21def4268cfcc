package app.jobs

/**
 * Defines an instance of a job.
 */
internal class Job(val tag: String, val flag: Boolean, val runnable: Runnable)
