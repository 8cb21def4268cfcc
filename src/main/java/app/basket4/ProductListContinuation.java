/*
 * Saved state for a suspended MultiStepCollector.emit call, keeping a flow reference and a list
 * across the suspension. On resumption, invokeSuspend stores the result, sets the top bit of
 * label, and calls emit again with a null value and this object.
 */
package app.basket4;

import app.collect.MultiStepCollector;
import continuations.ContinuationImpl;
import coroutines.Continuation;
import java.util.List;

public final class ProductListContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public kotlinx.coroutines.flow.l_2 L$0;
    public List L$1;
    public final MultiStepCollector this$0;

    public ProductListContinuation(MultiStepCollector multiStepCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = multiStepCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
