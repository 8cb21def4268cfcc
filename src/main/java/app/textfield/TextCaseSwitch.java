/*
 * Maps TextCase ordinals to switch case numbers: UpperCase to 1, LowerCase to 2 and Title to 3.
 * Other constants stay 0.
 */
package app.textfield;

import com.dorravex.model.theme.base.TextCase;

public abstract class TextCaseSwitch {
    public static final int[] $SwitchMap$com$dorravex$model$theme$base$TextCase;

    static {
        int[] mapping = new int[TextCase.values().length];
        mapping[TextCase.UpperCase.ordinal()] = 1;
        mapping[TextCase.LowerCase.ordinal()] = 2;
        mapping[TextCase.Title.ordinal()] = 3;
        $SwitchMap$com$dorravex$model$theme$base$TextCase = mapping;
    }
}
