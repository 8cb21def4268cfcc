package app.theme;

import androidx.compose.ui.unit.TextUnitKt;

/** Font sizes in sp, as the packed TextUnit values that the compiled Text calls take. */
public final class TextSizes {
    private TextSizes() {}

    public static long toSp(int value) {
        return TextUnitKt.getSp(value);
    }
}
