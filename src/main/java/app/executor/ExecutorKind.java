package app.executor;

/**
 * Names one of the app's background executors: 0 for disk I/O, 1 for network I/O.
 */
public final class ExecutorKind {
    public final int kind;

    public ExecutorKind(int kind) {
        this.kind = kind;
    }
}
