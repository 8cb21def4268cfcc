/*
 * The shared handle a: dispose does nothing, d always returns false, and there is no parent job.
 */
package kotlinx.coroutines;

public final class v1_2 implements p0_2, p_2 {

    public static final v1_2 a = new v1_2();

    @Override
    public final boolean d(Throwable th) {
        return false;
    }

    @Override
    public final void a() {
    }

    @Override
    public final Job getParent() {
        return null;
    }

    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }
}
