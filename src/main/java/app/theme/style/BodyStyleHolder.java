package app.theme.style;

import app.compose.ComposeKey;
import app.startup.NoOpCallbacks;
import jg.a_2;

public abstract class BodyStyleHolder {

    public static final ComposeKey bodyStyle =
            a_2.o2(NoOpCallbacks.bodyStyleKey);

    /**
     * This returns the same static instance on every call; nothing is created here.
     */
    public static final ComposeKey getBodyStyle() {
        return bodyStyle;
    }
}
