/*
 * Static defaults for selection colors: one color pair built from a single fixed color, and an
 * observable state that starts at the palette's primary color.
 */
package app.collect;

import androidx.compose.ui.graphics.ColorKt;
import app.compose.ModuleEntry;
import app.graphics.Color2;

import app.ui.compose.ColorPalette;

public abstract class SelectionColorsDefaults {
    public final static SelectionColors defaultColors;
    public final static ModuleEntry defaultHandleColor;

    static {
        long color = ColorKt.Color(4282550004L);
        // The background is the handle color with its alpha set to 0.4.
        defaultColors = new SelectionColors(color, Color2.withAlpha(color, 0.4f));
        defaultHandleColor = app.runtime.ResultKt.mutableStateOf(ColorPalette.primary);
    }
}
