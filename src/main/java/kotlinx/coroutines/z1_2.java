/*
 * An a_2 subclass that passes true as the second constructor argument.
 */
package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;

public class z1_2 extends a_2 {
    public z1_2(CoroutineContext coroutineContext, boolean z) {
        super(coroutineContext, true, z);
    }

    @Override
    public final boolean N(Throwable th) {
        // Hands the throwable with the context b_2 to e0_2.J1 and reports it as handled by
        // returning true.
        e0_2.J1(this.b_2, th);
        return true;
    }
}
