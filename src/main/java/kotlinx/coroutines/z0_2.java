/*
 * A dispatcher that runs coroutine work on a java.util.concurrent Executor. Plain dispatch goes to
 * execute. Delayed work and delays go to schedule when the executor is a ScheduledExecutorService,
 * and fall back to f0_2.n when it is not or when scheduling is rejected. A rejection is reported
 * to the context as a CancellationException before the fallback. Equality and hash use the
 * executor's identity, so two instances over the same executor are equal. close shuts down an
 * ExecutorService and does nothing for other executors.
 */
package kotlinx.coroutines;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.dornenia.ComposeContentKt;
import app.tasks.TaskRunnable;
import kotlin.coroutines.CoroutineContext;

public final class z0_2 extends y0_2 implements j0_2 {
    public final Executor c;

    public z0_2(Executor executor) {
        this.c = executor;

        Method method = kotlinx.coroutines.internal.c_2.a;
        try {
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = null;
            if (executor instanceof ScheduledThreadPoolExecutor) {
                scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor) executor;
            }
            // The reflective call runs only for a ScheduledThreadPoolExecutor and only when the
            // Method c_2.a is non-null.
            if (scheduledThreadPoolExecutor != null && (method = kotlinx.coroutines.internal.c_2.a) != null) {
                method.invoke(scheduledThreadPoolExecutor, Boolean.TRUE);
            }
        } catch (Throwable unused) {
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares executors with ==, so equal executors that are separate objects do not make
        // equal dispatchers.
        return (obj instanceof z0_2) && ((z0_2) obj).c == this.c;
    }

    @Override
    public final void i0(CoroutineContext coroutineContext, Runnable runnable) {
        try {
            this.c.execute(runnable);
        } catch (RejectedExecutionException e) {
            CancellationException cancellationException = new CancellationException("The task was rejected");
            cancellationException.initCause(e);
            ComposeContentKt.handleException(coroutineContext, cancellationException);
            Dispatchers.getIO().i0(coroutineContext, runnable);
        }
    }

    @Override
    public final int hashCode() {
        // Matches equals, which also compares by executor identity.
        return System.identityHashCode(this.c);
    }

    @Override
    public final p0_2 Q(long j, Runnable runnable, CoroutineContext coroutineContext) {
        ScheduledExecutorService scheduledExecutorService = null;
        // A plain Executor cannot delay work, so scheduledExecutorService stays null and the
        // fallback at the end is used.
        boolean bool = this.c instanceof ScheduledExecutorService;
        if (bool) {
            scheduledExecutorService = (ScheduledExecutorService) this.c;
        }
        ScheduledFuture scheduledFuture = null;
        if (scheduledExecutorService != null) {
            try {
                scheduledFuture = scheduledExecutorService.schedule(runnable, j, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                CancellationException cancellationException = new CancellationException("The task was rejected");
                cancellationException.initCause(e);
                ComposeContentKt.handleException(coroutineContext, cancellationException);
            }
        }
        // A scheduled future is wrapped in o0_2 as the returned handle.
        return scheduledFuture != null ? new o0_2(scheduledFuture) : f0_2.n.Q(j, runnable, coroutineContext);
    }

    @Override
    public final void y(long j, m_2 cancellableContinuation) {
        ScheduledExecutorService scheduledExecutorService = null;
        boolean bool = this.c instanceof ScheduledExecutorService;
        if (bool) {
            scheduledExecutorService = (ScheduledExecutorService) this.c;
        }
        ScheduledFuture scheduledFuture = null;
        if (scheduledExecutorService != null) {
            // The delay is scheduled as a TaskRunnable around this dispatcher and the
            // continuation.
            TaskRunnable taskRunnable = new TaskRunnable(this, cancellableContinuation, 23);
            try {
                scheduledFuture = scheduledExecutorService.schedule(taskRunnable, j, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                CancellationException cancellationException = new CancellationException("The task was rejected");
                cancellationException.initCause(e);
                // The rejection is reported to the continuation's context e, not to a context
                // argument.
                ComposeContentKt.handleException(cancellableContinuation.e, cancellationException);
            }
        }
        if (scheduledFuture != null) {
            // The future is registered through t with j_2, so the continuation holds a link to the
            // scheduled task.
            cancellableContinuation.t(new j_2(scheduledFuture, 0));
        } else {
            // Reached when the executor cannot schedule or rejected the task, so the delay is
            // handled by f0_2.n instead.
            f0_2.n.y(j, cancellableContinuation);
        }
    }

    @Override
    public final String toString() {
        return this.c.toString();
    }

    @Override
    public final void close() {
        Executor executor = this.c;
        // Only an ExecutorService is shut down. Other executors are left running.
        ExecutorService executorService = executor instanceof ExecutorService ? (ExecutorService) executor : null;
        if (executorService != null) {
            executorService.shutdown();
        }
    }
}
