/*
 * Throwable with a fixed message whose fillInStackTrace returns itself without recording a stack,
 * so creating it skips the stack walk.
 */
package reactive;

public final class NoFurtherExceptions extends Throwable {
    private static final long serialVersionUID = -4649703670690200604L;

    public NoFurtherExceptions() {
        super("No further exceptions");
    }

    @Override
    public final Throwable fillInStackTrace() {
        return this;
    }
}
