/*
 * Saved state for a suspended call of BasketViewModel.pollCheckoutStatus: two saved view model
 * references, the last resumed result and the resume label. On resumption, invokeSuspend records
 * the result, sets the top bit of label, and calls pollCheckoutStatus again with a null second
 * argument and this object.
 */
package app.basket4;

import com.dorravex.ui.basket.BasketViewModel;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class BasketModelContinuation extends ContinuationImpl {
    public BasketViewModel L$0;
    public BasketViewModel L$1;
    public Object result;
    public int label;
    public final BasketViewModel this$0;

    public BasketModelContinuation(BasketViewModel basketViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = basketViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BasketViewModel.pollCheckoutStatus(this.this$0, null, this);
    }
}
