/*
 * Holds a throwable with a handled flag. The flag is kept as an int so that the
 * AtomicIntegerFieldUpdater b can update it atomically. a() reports whether the flag is non-zero.
 */
package kotlinx.coroutines;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import org.jetbrains.annotations.NotNull;

public class w_2 {
    public static final AtomicIntegerFieldUpdater b = AtomicIntegerFieldUpdater.newUpdater(w_2.class, "_handled");
    @NotNull
    private volatile int _handled;
    public final Throwable a;

    public w_2(Throwable th, boolean z) {
        this.a = th;
        // true maps to 1 and false to 0.
        this._handled = z ? 1 : 0;
    }

    public final boolean a() {
        return this._handled != 0;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '[' + this.a + ']';
    }
}
