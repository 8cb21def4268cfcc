/*
 * Builds two ordinal-indexed int tables once, at class initialization, turning LabelAlignment and
 * ModuleType constants into small case numbers.
 */
package app.outfit;

import com.dorravex.model.config.ModuleType;
import com.dorravex.model.theme.base.LabelAlignment;

// Ordinal-to-case lookups for switches over LabelAlignment and ModuleType.
public abstract class LabelAlignmentSwitchMap {
    public static final int[] $SwitchMap$com$dorravex$model$theme$base$LabelAlignment;
    public static final int[] $SwitchMap$com$dorravex$model$config$ModuleType;

    static {
        // Only Center (1) and End (2) get entries; every other alignment reads 0, which matches no
        // case.
        int[] alignmentMap = new int[LabelAlignment.values().length];
        alignmentMap[LabelAlignment.Center.ordinal()] = 1;
        alignmentMap[LabelAlignment.End.ordinal()] = 2;
        $SwitchMap$com$dorravex$model$theme$base$LabelAlignment = alignmentMap;
        // Three module types map to 1, 2 and 3; all other ModuleType ordinals stay 0.
        int[] moduleTypeMap = new int[ModuleType.values().length];
        moduleTypeMap[ModuleType.VSingleVariationSelector.ordinal()] = 1;
        moduleTypeMap[ModuleType.VOptionsSelector.ordinal()] = 2;
        moduleTypeMap[ModuleType.VDropdownVariationSelector.ordinal()] = 3;
        $SwitchMap$com$dorravex$model$config$ModuleType = moduleTypeMap;
    }
}
