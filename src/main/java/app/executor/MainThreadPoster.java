package app.executor;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main thread through a handler that AppExecutors creates on first use.
 */
public final class MainThreadPoster {
    public final Object lock = new Object();
    public volatile Handler mainHandler;

    /** A handler on looper whose messages are not held back by sync barriers. */
    public static Handler createAsyncHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler.createAsync(looper);
        }
        return new Handler(looper);
    }
}
