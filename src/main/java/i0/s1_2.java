package i0;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

/** The shrunk holder of Compose's row scope: [a] is the scope a Row's content runs in. */
public final class s1_2 {

    private s1_2() {
    }

    public static final RowScope a = RowScopeInstance.INSTANCE;
}
