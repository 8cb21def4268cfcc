/*
 * An array indexed by VennStyles ordinal: Einstein maps to 1, and every other constant keeps 0, so
 * a switch over it sends only Einstein to case 1.
 */
package forgotpassword;

import com.dorravex.model.theme.VennStyles;

public abstract class StyleSwitchMap {
    public static final int[] $SwitchMap$com$dorravex$model$theme$VennStyles;

    static {
        int[] iArr = new int[VennStyles.values().length];
        iArr[VennStyles.Einstein.ordinal()] = 1;
        $SwitchMap$com$dorravex$model$theme$VennStyles = iArr;
    }
}
