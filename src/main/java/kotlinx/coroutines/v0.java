/*
 * A c0_2 subclass whose b is the time floor that u0.c reads and advances.
 */
package kotlinx.coroutines;

public final class v0 extends kotlinx.coroutines.internal.c0_2 {
    public long b;

    public v0(long j) {
        this.b = j;
    }
}
