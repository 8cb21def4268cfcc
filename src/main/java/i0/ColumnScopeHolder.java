package i0;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

/**
 * Compose's column scope for the app's Kotlin code, which cannot name the internal
 * ColumnScopeInstance: {@link #instance} is the scope a Column's content runs in.
 */
public final class ColumnScopeHolder {

    private ColumnScopeHolder() {
    }

    public static final ColumnScope instance = ColumnScopeInstance.INSTANCE;
}
