/*
 * Collects throwables in one atomic slot until the slot is terminated. addThrowable stores the
 * first error and wraps each later one together with the current value in a CompositeException.
 * Once terminate has swapped in the ErrorSentinels.terminated sentinel, addThrowable drops new
 * errors and returns false.
 */
package reactive;

import io.reactivex.rxjava3.exceptions.CompositeException;
import java.util.concurrent.atomic.AtomicReference;

public final class ErrorAccumulator extends AtomicReference<Throwable> {
    private static final long serialVersionUID = 3949248817947090603L;

    public final boolean addThrowable(Throwable error) {
        boolean added;
        do {
            Throwable current = this.get();
            NoFurtherExceptions terminated = ErrorSentinels.terminated;
            added = false;
            if (current == terminated) {
                return added;
            }
            Throwable update;
            if (current == null) {
                update = error;
            } else {
                update = new CompositeException(current, error);
            }
            // compareAndSet is retried only while the slot still holds current. If another thread
            // changed it, the outer loop reads the slot again and rebuilds the update, so an error
            // added in between ends up inside the composite and is not lost.
            do {
                if (this.compareAndSet(current, update)) {
                    added = true;
                    break;
                }
            } while (this.get() == current);
        } while (!added);
        return true;
    }

    public final Throwable terminate() {
        Throwable current = this.get();
        Throwable terminated = ErrorSentinels.terminated;
        // If the slot is already terminated, getAndSet is skipped and the sentinel itself is
        // returned, so a second terminate never yields a stored error.
        if (current != terminated) {
            current = this.getAndSet(terminated);
            return current;
        }
        return current;
    }
}
