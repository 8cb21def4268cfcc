/*
 * Suspend block run inside ItemListState.scroll to jump to an index. It stores index and count in
 * the owner's layoutState, clears that animation's job, invalidates the fling behavior and calls
 * l() on any pending remeasure target. create and invoke make a fresh instance for each run, so
 * one instance can serve as a template.
 */
package app.scroll;

import app.compose.screens.LoginUiState;
import app.coroutines.ArityContinuation;
import app.ui.layout.RemeasureTarget;

import jg.a_2;

import rw.f_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResetLambda extends ArityContinuation implements Function2 {
    public final ItemListState owner;
    public final int index;
    public final int count;

    public ResetLambda(ItemListState owner, int index, int count, f_2 completion) {
        super(2, completion);
        this.owner = owner;
        this.index = index;
        this.count = count;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2.r2(result);
        ItemListState state = this.owner;
        ScrollAnimation animation = state.layoutState;
        int kind = animation.kind;
        int index = this.index;
        int count = this.count;
        // Both branches act the same for every kind. update throws IllegalArgumentException for a
        // negative index before job is cleared, so a failed jump leaves job and the fling behavior
        // untouched.
        switch (kind) {

            case 0:
                animation.update(index, count);
                animation.job = null;
                break;
            default:
                animation.update(index, count);
                animation.job = null;
                break;
        }
        state.flingBehavior.invalidate();
        RemeasureTarget pendingScroll = state.pendingScroll;
        if (pendingScroll != null) {
            ((androidx.compose.ui.node.a_2) pendingScroll).l();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The value argument is only cast, not stored; create copies owner, index and count with
        // the new completion, and the copy runs at once with Unit.
        return ((ResetLambda) create((LoginUiState) value, (f_2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final f_2 create(Object value, f_2 completion) {
        int index = this.index;
        int count = this.count;
        return new ResetLambda(this.owner, index, count, completion);
    }
}
