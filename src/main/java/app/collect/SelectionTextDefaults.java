/*
 * A single observable state holding the palette's onPrimary color.
 */
package app.collect;

import app.compose.ModuleEntry;

import app.ui.compose.ColorPalette;

public abstract class SelectionTextDefaults {
    public final static ModuleEntry handleColorState =
            app.runtime.ResultKt.mutableStateOf(ColorPalette.onPrimary);
}
