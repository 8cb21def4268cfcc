package y;

import android.util.Log;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Shrunk shared helpers: the string resource of a composable, the changed flags a restarted
 * composable passes on, an error log line and a state check.
 */
public final class b {

    private b() {
    }

    /** stringResource(id). */
    public static String b1(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** The changed flags of a restarted composable, with the stability bits passed on. */
    public static int j1(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Logs {@code message} and {@code error} as an error under {@code tag}. */
    public static void Y(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /** Fails with {@code message} when {@code expression} does not hold. */
    public static void O(boolean expression, String message) {
        if (!expression) throw new IllegalStateException(message);
    }
}
