package app.store;

import android.os.Process;

/**
 * Runs the wrapped task at the default thread priority: the task a named thread factory hands to
 * each new thread.
 */
public final class ComponentHolder implements Runnable {
    private final Runnable task;

    public ComponentHolder(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
        task.run();
    }
}
