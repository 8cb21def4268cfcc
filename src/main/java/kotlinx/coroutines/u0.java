/*
 * A delayed task ordered by its due time a in nanoseconds. _heap holds either the v0 heap it
 * belongs to or a removed marker. c adds the task to a heap, a disposes it, and e and b set and
 * read the heap link. Time comparisons subtract first and test the sign, so the order survives
 * long overflow.
 */
package kotlinx.coroutines;

import app.ui.ViewUtils;

public abstract class u0 implements Runnable, Comparable, p0_2 {

    private volatile Object _heap;
    public long a;
    public int b;

    public u0(long j) {
        this.a = j;
        // b starts at -1.
        this.b = -1;
    }

    // 2: this task was already disposed, 1: the task was not added, 0: the task was added
    public final synchronized int c(long j, v0 delayedHeap, w0 scheduleState) {
        // Returns 2 for a disposed task, before the heap lock is taken.
        if (_heap == ViewUtils.removedTaskMarker) {
            return 2;
        }
        synchronized (delayedHeap) {
            u0 task = delayedHeap.a == null ? null : delayedHeap.a[0];
            // When this check on scheduleState is true, the method returns 1 and the task is not
            // added.
            if (w0.w0(scheduleState)) {
                return 1;
            } else if (task == null) {
                delayedHeap.b = j;
            } else {
                // Example: heap.b=100, first task a=90, j=120. j drops to 90, and 90-100 is not
                // positive, so heap.b stays 100.
                if (task.a - j < 0) {
                    j = task.a;
                }
                if (j - delayedHeap.b > 0) {
                    delayedHeap.b = j;
                }
            }
            // Continuing the example, a task with a=95 is raised to 100, so no task is due before
            // heap.b.
            if (this.a - delayedHeap.b < 0) {
                this.a = delayedHeap.b;
            }
            delayedHeap.a(this);
            return 0;
        }
    }

    @Override
    public final synchronized void a() {
        Object obj = _heap;

        // Returns early for an already disposed task, so a second dispose does nothing.
        if (obj == ViewUtils.removedTaskMarker) {
            return;
        }
        v0 heap = obj instanceof v0 ? (v0) obj : null;
        if (heap != null) {
            // Passes this task to the heap's d before marking it removed.
            heap.d(this);
        }
        this._heap = ViewUtils.removedTaskMarker;
    }

    @Override
    public final int compareTo(Object other) {
        u0 delayedTask = (u0) other;
        // Example: a=5 against 9 gives -4, so the result is -1.
        long j = this.a - delayedTask.a;
        if (j > 0) {
            return 1;
        }
        return j < 0 ? -1 : 0;
    }

    public final void e(v0 delayedHeap) {
        boolean z;

        // Linking a disposed task to a heap fails with IllegalArgumentException.
        if (this._heap != ViewUtils.removedTaskMarker) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        this._heap = delayedHeap;
    }

    public final kotlinx.coroutines.internal.c0_2 b() {
        Object obj = this._heap;
        // Returns null when _heap holds the removed marker or nothing.
        if (!(obj instanceof kotlinx.coroutines.internal.c0_2)) {
            obj = null;
        }
        return (kotlinx.coroutines.internal.c0_2) obj;
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + this.a + ']';
    }
}
