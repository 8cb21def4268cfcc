package app.scroll;

import app.compose.ComposeColumnScope;
import app.ui.compose3.ComposeRuntime;

/**
 * Both bounds start at Integer.MAX_VALUE until a caller writes them.
 */
public final class PositionState {
    public final ComposeColumnScope minBound = ComposeRuntime.intStateOf(Integer.MAX_VALUE);
    public final ComposeColumnScope maxBound = ComposeRuntime.intStateOf(Integer.MAX_VALUE);
}
