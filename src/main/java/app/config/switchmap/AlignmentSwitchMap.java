/*
 * Maps each Alignment constant's ordinal to a switch case number: Right gives 1, Center gives 2,
 * and any other constant keeps 0 from the zeroed array.
 */
package app.config.switchmap;

import com.dorravex.model.config.Alignment;

public abstract class AlignmentSwitchMap {

    public static final int[] $SwitchMap$com$dorravex$model$config$Alignment;

    static {
        int[] map = new int[Alignment.values().length];
        map[Alignment.Right.ordinal()] = 1;
        map[Alignment.Center.ordinal()] = 2;
        $SwitchMap$com$dorravex$model$config$Alignment = map;
    }
}
