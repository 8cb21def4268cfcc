/*
 * Lookup table built once at class load and indexed by each Alignment constant's ordinal, so a
 * switch can branch on fixed numbers.
 */
package app.category.worker;

import com.dorravex.model.config.Alignment;

// Maps Alignment constants to switch case indices.
public abstract class AlignmentSwitchMap {
    public static final int[] $SwitchMap$com$dorravex$model$config$Alignment;

    static {
        // Constants not assigned below keep the array default of 0, which matches no case.
        int[] is = new int[Alignment.values().length];
        is[Alignment.Left.ordinal()] = 1;
        is[Alignment.Right.ordinal()] = 2;
        is[Alignment.Center.ordinal()] = 3;
        $SwitchMap$com$dorravex$model$config$Alignment = is;
    }
}
