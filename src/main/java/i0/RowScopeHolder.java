package i0;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

/**
 * Compose's row scope for the app's Kotlin code, which cannot name the internal
 * RowScopeInstance: {@link #instance} is the scope a Row's content runs in.
 */
public final class RowScopeHolder {

    private RowScopeHolder() {
    }

    public static final RowScope instance = RowScopeInstance.INSTANCE;
}
