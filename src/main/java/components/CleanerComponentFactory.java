/*
 * Firebase component factory that builds a Cleaner, adds a CleanupReference to it into the
 * cleaner's own reference set, and starts a daemon "MlKitCleaner" thread that runs TaskRunnable
 * over that queue and set.
 */
package components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import common.Cleaner;
import common.CleanupReference;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

import app.tasks.TaskRunnable;

public final class CleanerComponentFactory implements ComponentFactory {
    public static final CleanerComponentFactory INSTANCE = new CleanerComponentFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        Cleaner cleaner = new Cleaner();
        ReferenceQueue referenceQueue = cleaner.referenceQueue;
        Set references = cleaner.references;
        // The reference is built from the same queue and set that TaskRunnable receives, so the
        // runnable works on the structures the cleaner holds.
        references.add(new CleanupReference(cleaner, referenceQueue, references));

        TaskRunnable taskRunnable = new TaskRunnable(referenceQueue, references, 11);

        // Runs the cleaner work on a daemon thread
        Thread thread = new Thread(taskRunnable, "MlKitCleaner");
        // setDaemon has to come before start, which would otherwise throw
        // IllegalThreadStateException.
        thread.setDaemon(true);
        thread.start();
        return cleaner;
    }
}
