/*
 * Keeps a position and a target as observable int states together with a NearestRangeTracker, and
 * update moves all three together. kind only changes the tracker's construction arguments; every
 * other method acts the same for each kind. ResetLambda calls update and then clears job.
 */
package app.scroll;

import app.compose.ComposeColumnScope;
import app.text.ComposeColumnHelper;
import app.ui.compose2.NearestRangeTracker;
import app.ui.compose3.ComposeRuntime;

import app.compose.d3_2;

public final class ScrollAnimation {
    public final NearestRangeTracker tracker;
    public final int kind;
    public final ComposeColumnScope position;
    public final ComposeColumnScope target;
    /**
     * isAnimating and job are plain fields, not observable states; ResetLambda sets job to null
     * after an update.
     */
    public boolean isAnimating;
    public Object job;

    /**
     * kind 1 builds the tracker with (position, 90, 200), and any other kind with (position, 30,
     * 100). Both states start from the given position and target.
     */
    public ScrollAnimation(int position, int target, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.position = ComposeRuntime.intStateOf(position);
            this.target = ComposeRuntime.intStateOf(target);
            this.tracker = new NearestRangeTracker(position, 30, 100);
            return;
        }
        this.position = ComposeRuntime.intStateOf(position);
        this.target = ComposeRuntime.intStateOf(target);
        this.tracker = new NearestRangeTracker(position, 90, 200);
    }

    public final int getPosition() {
        int kind = this.kind;
        d3_2 position = this.position;
        switch (kind) {

            case 0:
                return position.f();
            default:
                return position.f();
        }
    }

    public final void setPosition(int value) {
        int kind = this.kind;
        d3_2 state = this.position;
        switch (kind) {

            case 0:
                state.h(value);
                return;
            default:
                state.h(value);
                return;
        }
    }

    /**
     * index is checked first, then position, tracker and target are set in that order, so a failed
     * check leaves all three unchanged. Example: update(-1, 5) throws IllegalArgumentException
     * with a message built from -1, and target keeps its old value.
     */
    public final void update(int index, int newTarget) {
        int kind = this.kind;
        d3_2 target = this.target;
        NearestRangeTracker tracker = this.tracker;
        int passed = 0;
        switch (kind) {

            case 0:
                // The int is widened to float for the comparison, which gives the same result as
                // index >= 0 for any int.
                if (index >= 0.0f) {
                    passed = 1;
                }
                if (passed != 0) {
                    setPosition(index);
                    tracker.update(index);
                    switch (kind) {
                        case 0:
                            target.h(newTarget);
                            return;
                        default:
                            target.h(newTarget);
                            return;
                    }
                } else {
                    throw new IllegalArgumentException(ComposeColumnHelper.concat("Index should be non-negative (", index, ')').toString());
                }
            default:
                if (index >= 0.0f) {
                    passed = 1;
                }
                if (passed != 0) {
                    setPosition(index);
                    tracker.update(index);
                    switch (kind) {
                        case 0:
                            target.h(newTarget);
                            return;
                        default:
                            target.h(newTarget);
                            return;
                    }
                } else {
                    throw new IllegalArgumentException(ComposeColumnHelper.concat("Index should be non-negative (", index, ')').toString());
                }
        }
    }
}
