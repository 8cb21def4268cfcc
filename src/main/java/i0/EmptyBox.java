package i0;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Compose's Box without content, called with the composer in hand (which Kotlin code cannot do). */
public final class EmptyBox {

    private EmptyBox() {
    }

    /** Box(modifier) with no content (a spacer, divider or coloured block). */
    public static void box(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }
}
