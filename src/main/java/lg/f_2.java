package lg;

import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;

/**
 * Shrunk shared helper of the network checks: a permission check.
 */
public final class f_2 {

    private f_2() {
    }

    /** Whether the app holds {@code permission}. */
    public static boolean S0(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
