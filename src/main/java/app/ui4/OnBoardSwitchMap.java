/*
 * Fills the table once, at class load. NOTIFICATIONS, START and HOME get cases 1 to 3, and any
 * other constant keeps 0.
 */
package app.ui4;

import com.dorravex.model.config.OnBoardNavigation;

// Case numbers for switches over OnBoardNavigation
public abstract class OnBoardSwitchMap {
    public static final int[] $SwitchMap$com$dorravex$model$config$OnBoardNavigation;

    static {
        int[] mapping = new int[OnBoardNavigation.values().length];
        mapping[OnBoardNavigation.NOTIFICATIONS.ordinal()] = 1;
        mapping[OnBoardNavigation.START.ordinal()] = 2;
        mapping[OnBoardNavigation.HOME.ordinal()] = 3;
        $SwitchMap$com$dorravex$model$config$OnBoardNavigation = mapping;
    }
}
