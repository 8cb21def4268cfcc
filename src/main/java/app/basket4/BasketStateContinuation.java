/*
 * Saved state for a suspended BasketViewModel.getWebCheckoutUrl call. On resumption, invokeSuspend
 * stores the result, sets the top bit of label, and calls getWebCheckoutUrl again on the same view
 * model, passing this object.
 */
package app.basket4;

import com.dorravex.ui.basket.BasketViewModel;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class BasketStateContinuation extends ContinuationImpl {
    public BasketViewModel L$0;
    public Object result;
    public int label;
    public final BasketViewModel this$0;

    public BasketStateContinuation(BasketViewModel basketViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = basketViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getWebCheckoutUrl(this);
    }
}
