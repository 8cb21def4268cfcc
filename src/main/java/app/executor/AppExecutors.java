/*
 * Process-wide singleton that posts runnables to the main thread through a handler created lazily
 * on first use. It also declares two static executor kinds tagged 0 and 1.
 */
package app.executor;

import android.os.Looper;

import app.dornenia.ComposeContentKt;

public final class AppExecutors extends ComposeContentKt {
    public static volatile AppExecutors instance;
    public final MainThreadPoster mainPoster;
    public final static ExecutorKind diskIo = new ExecutorKind(0);
    public final static ExecutorKind networkIo = new ExecutorKind(1);

    public AppExecutors() {
        mainPoster = new MainThreadPoster();
    }

    public static AppExecutors getInstance() {
        // Fast path with no lock. The volatile field ensures that a thread seeing a non-null
        // instance also sees it fully constructed.
        if (instance != null) return instance;

        synchronized (AppExecutors.class) {
            // The second null check inside the lock stops two racing threads from each creating an
            // instance.
            if (instance == null) instance = new AppExecutors();
        }
        return instance;
    }

    public final void post (Runnable runnable) {
        MainThreadPoster poster = mainPoster;
        // Lazily create the main-thread handler on first use.
        if (poster.mainHandler == null) {
            synchronized (poster.lock) {
                // The check is repeated under the poster's lock so that concurrent first posts
                // build only one handler.
                if (poster.mainHandler == null) {
                    poster.mainHandler = MainThreadPoster.createAsyncHandler(Looper.getMainLooper());
                }
            }
        }
        poster.mainHandler.post(runnable);
    }
}
