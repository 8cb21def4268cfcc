/*
 * Builds, once at class load, the ordinal-to-case tables used by switches over ImageTheme.Scale
 * and LabelAlignment.
 */
package app.navigation;

import com.dorravex.model.theme.base.ImageTheme;
import com.dorravex.model.theme.base.LabelAlignment;

// Ordinal lookup tables used by switch statements over enums.
public abstract class ThemeSwitchMaps {
    public static final int[] $SwitchMap$com$dorravex$model$theme$base$ImageTheme$Scale;
    public static final int[] $SwitchMap$com$dorravex$model$theme$base$LabelAlignment;

    static {
        // FILL maps to case 1 and FIT to case 2. Any other Scale constant stays 0 and matches no
        // numbered case.
        int[] iArr = new int[ImageTheme.Scale.values().length];
        iArr[ImageTheme.Scale.FILL.ordinal()] = 1;
        iArr[ImageTheme.Scale.FIT.ordinal()] = 2;
        $SwitchMap$com$dorravex$model$theme$base$ImageTheme$Scale = iArr;
        // Start, Center and End map to cases 1, 2 and 3, looked up by ordinal, so reordering the
        // enum does not change the cases.
        int[] alignments = new int[LabelAlignment.values().length];
        alignments[LabelAlignment.Start.ordinal()] = 1;
        alignments[LabelAlignment.Center.ordinal()] = 2;
        alignments[LabelAlignment.End.ordinal()] = 3;
        $SwitchMap$com$dorravex$model$theme$base$LabelAlignment = alignments;
    }
}
