/*
 * A completion handler that calls o() on the stored node, whatever throwable it gets. invoke
 * adapts the Function1 call and returns Unit.
 */
package kotlinx.coroutines;

import kotlin.Unit;

public final class y1_2 extends g_2 {
    public final kotlinx.coroutines.internal.o_2 a;

    public y1_2(kotlinx.coroutines.internal.o_2 node) {
        this.a = node;
    }

    @Override
    public final void a(Throwable th) {
        this.a.o();
    }

    @Override
    public final Object invoke(Object obj) {
        a((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public final String toString() {
        return "RemoveOnCancel[" + this.a + ']';
    }
}
