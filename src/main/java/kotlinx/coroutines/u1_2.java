/*
 * A Job that never completes or cancels. It always reports active and not cancelled, start returns
 * false, and cancelling through b does nothing. Every handler registration returns the shared v1_2
 * handle, and q and D throw. The single instance b is reused everywhere.
 */
package kotlinx.coroutines;

import java.util.concurrent.CancellationException;

import app.coroutines.context.Continuation;
import app.coroutines.context.ContextElement;
import app.util.compat.ScopeProvider;
import kotlin.jvm.functions.Function1;

public final class u1_2 extends ContextElement implements Job {

    public static final u1_2 b = new u1_2();

    public u1_2() {
        super(ScopeProvider.key);
    }

    @Override
    public final CancellationException q() {
        // No cancellation cause exists for a job that is never cancelled, so this throws.
        throw new IllegalStateException("This job is always active".toString());
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final Object D(Continuation continuation) {
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    public final boolean start() {
        return false;
    }

    @Override
    public final String toString() {
        return "NonCancellable";
    }

    @Override
    public final p0_2 E(Function1 function1) {
        return v1_2.a;
    }

    @Override
    public final p_2 z(p1_2 childJob) {
        return v1_2.a;
    }

    @Override
    public final void b(CancellationException cancellationException) {
    }

    @Override
    public final p0_2 p(boolean z, boolean z2, Function1 function1) {
        return v1_2.a;
    }
}
