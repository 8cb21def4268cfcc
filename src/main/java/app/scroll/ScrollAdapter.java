/*
 * Adapts either an ItemListState (kind 0) or an ImagePager (any other kind) to the ScrollSemantics
 * calls. These are a forward-scroll check, animated scrolling by a distance, a jump to an index, a
 * direction pair and a fractional current position. Each method casts source according to kind, so
 * source must match the kind given to the constructor. Suspending calls return Unit when the work
 * finishes at once and the COROUTINE_SUSPENDED marker otherwise.
 */
package app.scroll;

import app.compose.screens.ScrollSource;
import app.gestures.ComposableLambdas;
import app.pager.ImagePager;
import app.state.StateConfig;
import app.ui.compose.AnalyticsContext;
import app.ui.compose2.ScrollSemantics;
import app.ui.semantics.Interceptor2;

import rw.f_2;

import sw.a_2;

import app.compose.d3_2;

import kotlin.Unit;

public final class ScrollAdapter implements ScrollSemantics {
    public final int kind;
    public final ScrollSource source;
    /**
     * Only chooses the sign order of the pair returned by getDirection.
     */
    public final boolean reverse;

    public ScrollAdapter(ScrollSource source, boolean reverse, int kind) {
        this.kind = kind;
        this.source = source;
        this.reverse = reverse;
    }

    @Override
    public final boolean canScroll() {
        // Both kinds report canScrollForward; this method makes no backward check.
        int kind = this.kind;
        ScrollSource source = this.source;
        switch (kind) {

            case 0:
                return ((ItemListState) source).canScrollForward();
            default:
                return ((ImagePager) source).canScrollForward();
        }
    }

    @Override
    public final Object scrollBy(float distance, f_2 completion) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        int kind = this.kind;
        ScrollSource source = this.source;
        switch (kind) {

            case 0: {
                Object result = ComposableLambdas.animateScrollBy((ItemListState) source, distance, completion);
                // Any result other than the suspension marker is mapped to Unit, so callers never
                // see the animation's own return value.
                return result != suspended ? Unit.INSTANCE : result;
            }
            default: {
                Object result = ComposableLambdas.animateScrollBy((ImagePager) source, distance, completion);
                return result != suspended ? Unit.INSTANCE : result;
            }
        }
    }

    @Override
    public final Interceptor2 getDirection() {
        int kind = this.kind;
        boolean reverse = this.reverse;
        // Both kinds return the same pairs: reversed gives (-1, 1), otherwise (1, -1).
        switch (kind) {

            case 0: {
                if (reverse) {
                    return new Interceptor2(-1, 1);
                }
                return new Interceptor2(1, -1);
            }
            default: {
                if (reverse) {
                    return new Interceptor2(-1, 1);
                }
                return new Interceptor2(1, -1);
            }
        }
    }

    @Override
    public final Object scrollToIndex(int index, f_2 completion) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        int kind = this.kind;
        ScrollSource source = this.source;
        switch (kind) {

            case 0: {
                ItemListState state = (ItemListState) source;
                StateConfig config = ItemListState.DEFAULT_CONFIG;
                state.getClass();
                // The jump runs as a ResetLambda with count 0 inside state.scroll under
                // AnalyticsContext.Default, so it goes through the same scroll entry point as
                // other scrolling.
                ResetLambda reset = new ResetLambda(state, index, 0, null);
                Object result = state.scroll(AnalyticsContext.Default, reset, completion);
                if (result != suspended) {
                    result = Unit.INSTANCE;
                }
                return result != suspended ? Unit.INSTANCE : result;
            }
            default: {
                Object result = ImagePager.scrollToPage((ImagePager) source, index, completion);
                return result != suspended ? Unit.INSTANCE : result;
            }
        }
    }

    // The scroll offset is folded into the fractional part of the position.
    @Override
    public final float getCurrentPosition() {
        // The result is the whole index plus the offset divided by 100000. Example: position 4 and
        // target value 25000 give 4 + 0.25 = 4.25; an offset of 100000 or more would add a whole
        // unit.
        int kind = this.kind;
        ScrollSource source = this.source;
        switch (kind) {

            case 0: {
                ItemListState state = (ItemListState) source;
                float _offset = state.layoutState.getPosition();
                ScrollAnimation animation = state.layoutState;
                int animationKind = animation.kind;
                d3_2 target = animation.target;
                // Every animation kind reads target.f() the same way, so the inner switch never
                // changes the result.
                switch (animationKind) {
                    default: {
                        int _scrollOffset = target.f();
                        return ((float) _scrollOffset / 100000.0f) + _offset;
                    }
                    case 0:
                        break;
                }
                int _scrollOffset = target.f();
                return ((float) _scrollOffset / 100000.0f) + _offset;
            }
            default: {
                ImagePager pager = (ImagePager) source;
                float _offset = pager.getFirstVisiblePage();
                // For pagers the whole part comes from getFirstVisiblePage and the fraction from
                // scrollPosition.offsetState.
                int _scrollOffset = pager.scrollPosition.offsetState.f();
                return ((float) _scrollOffset / 100000.0f) + _offset;
            }
        }
    }
}
