package app.results;

import kotlin.ResultKt;

/**
 * Result checks of the coroutine steps: a resumed value that holds a failure rethrows its
 * exception.
 */
public final class Results {
    private Results() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
