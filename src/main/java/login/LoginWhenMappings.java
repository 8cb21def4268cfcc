package login;

import com.dorravex.model.theme.VennStyles;

/**
 * The login screen's style switch table: Euler 1, Cardano 2, Einstein 3; every other style 0 (the
 * default screen).
 */
public final class LoginWhenMappings {
    public static final int[] $SwitchMap$com$dorravex$model$theme$VennStyles;

    static {
        int[] mapping = new int[VennStyles.values().length];
        mapping[VennStyles.Euler.ordinal()] = 1;
        mapping[VennStyles.Cardano.ordinal()] = 2;
        mapping[VennStyles.Einstein.ordinal()] = 3;
        $SwitchMap$com$dorravex$model$theme$VennStyles = mapping;
    }

    private LoginWhenMappings() {
    }
}
