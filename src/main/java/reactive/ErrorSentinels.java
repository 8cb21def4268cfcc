package reactive;

/**
 * The shared marker that an ErrorAccumulator holds once it is terminated: after that it takes no
 * further errors.
 */
public final class ErrorSentinels {
    public static final NoFurtherExceptions terminated = new NoFurtherExceptions();

    private ErrorSentinels() {
    }
}
