package i0;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** The shrunk name of Compose's content-less Box. */
public final class v_2 {

    private v_2() {
    }

    /** Box(modifier) with no content (a spacer, divider or coloured block). */
    public static void a(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }
}
