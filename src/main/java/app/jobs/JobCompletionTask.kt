package app.jobs

/**
 * Runs the job and then reports its completion.
 */
internal class JobCompletionTask constructor(private val job: Job, private val onComplete: (Job) -> Unit) :
    Runnable {
    override fun run() {
        // onComplete runs only after the job returns normally; an exception thrown by the job
        // skips it.
        job.runnable.run()
        onComplete(job)
    }
}
