/*
 * Maps LabelAlignment and TextCase ordinals to switch case numbers, in two independent tables
 * filled once at class load.
 */
package app.textfield;

import com.dorravex.model.theme.base.LabelAlignment;
import com.dorravex.model.theme.base.TextCase;

public abstract class LabelAlignmentAndTextCaseSwitch {
    public static final int[] $SwitchMap$com$dorravex$model$theme$base$LabelAlignment;
    public static final int[] $SwitchMap$com$dorravex$model$theme$base$TextCase;

    static {
        // Center is 1, End is 2 and Start is 3. Any other alignment stays 0, so a switch sends it
        // to default.
        int[] alignmentMapping = new int[LabelAlignment.values().length];
        alignmentMapping[LabelAlignment.Center.ordinal()] = 1;
        alignmentMapping[LabelAlignment.End.ordinal()] = 2;
        alignmentMapping[LabelAlignment.Start.ordinal()] = 3;
        $SwitchMap$com$dorravex$model$theme$base$LabelAlignment = alignmentMapping;
        // UpperCase is 1, LowerCase is 2 and Title is 3. Any other case constant keeps 0 and takes
        // the default branch.
        int[] textCaseMapping = new int[TextCase.values().length];
        textCaseMapping[TextCase.UpperCase.ordinal()] = 1;
        textCaseMapping[TextCase.LowerCase.ordinal()] = 2;
        textCaseMapping[TextCase.Title.ordinal()] = 3;
        $SwitchMap$com$dorravex$model$theme$base$TextCase = textCaseMapping;
    }
}
