/*
 * Holds two observable int states, minBound and maxBound, and both start at Integer.MAX_VALUE.
 */
package app.scroll;

import androidx.compose.runtime.MutableIntState;
import app.ui.compose3.ComposeRuntime;

public final class PositionState {
    public final MutableIntState minBound = ComposeRuntime.intStateOf(Integer.MAX_VALUE);
    public final MutableIntState maxBound = ComposeRuntime.intStateOf(Integer.MAX_VALUE);
}
