package app.ui.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

/** Material's Icon with the composer in hand ({@link MaterialTextKt#MaterialIcon}); the tint comes as a packed colour. */
public final class k2_2 {

    private k2_2() {
    }

    public static void a(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        MaterialTextKt.MaterialIcon(painter, contentDescription, modifier, tint, defaults, composer, 0);
    }
}
