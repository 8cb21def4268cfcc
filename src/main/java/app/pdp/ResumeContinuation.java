/*
 * A continuation that saves the value it is resumed with and re-enters ProductListMapper.map with
 * itself.
 */
package app.pdp;

import app.coroutines.InterceptedContinuation;
import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends InterceptedContinuation {
    public Object result;
    public int label;
    public final ProductListMapper mapper;

    public ResumeContinuation(ProductListMapper productListMapper, Continuation continuation) {
        super(continuation);
        this.mapper = productListMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits, then calls map with a null
        // first argument.
        this.label |= Integer.MIN_VALUE;
        return this.mapper.map(null, this);
    }
}
