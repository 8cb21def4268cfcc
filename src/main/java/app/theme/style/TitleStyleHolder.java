package app.theme.style;

import app.compose.ComposeKey;
import app.startup.NoOpCallbacks;
import jg.a_2;

public abstract class TitleStyleHolder {

    public static final ComposeKey titleStyle =
            a_2.o2(NoOpCallbacks.titleStyleKey);

    /**
     * This returns the same static instance on every call; nothing is created here.
     */
    public static final ComposeKey getTitleStyle() {
        return titleStyle;
    }
}
