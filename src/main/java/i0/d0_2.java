package i0;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

/** The shrunk holder of Compose's column scope: [a] is the scope a Column's content runs in. */
public final class d0_2 {

    private d0_2() {
    }

    public static final ColumnScope a = ColumnScopeInstance.INSTANCE;
}
