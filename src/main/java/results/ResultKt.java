package results;

/**
 * The app's merged Result helpers. throwOnFailure rethrows the exception that a failed coroutine
 * result holds, as kotlin.Result does.
 */
public final class ResultKt {
    private ResultKt() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
