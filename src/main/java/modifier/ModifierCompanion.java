package modifier;

import androidx.compose.ui.Modifier;

/** The empty modifier, under the name the app's compiled code reads it. */
public final class ModifierCompanion {
    private ModifierCompanion() {
    }

    public static final Modifier.Companion INSTANCE = Modifier.Companion;
}
