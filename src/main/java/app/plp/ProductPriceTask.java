/*
 * Acts as a two-argument suspend function that writes an Integer count into the view model's state
 * flow. invoke never runs on this instance: it calls create to make a fresh task bound to the
 * caller's continuation, with the Integer in L$0, and then runs invokeSuspend on it with Unit.
 * invokeSuspend builds a new ViewState from the current one through ViewState.copy$default,
 * passing the count, and publishes it.
 */
package app.plp;

import app.coroutines.ArityContinuation;
import com.dorravex.presentation.plp.ProductsListViewModel;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import results.ResultKt;

public final class ProductPriceTask extends ArityContinuation implements Function2 {
    public Object L$0;
    public final ProductsListViewModel this$0;

    public ProductPriceTask(ProductsListViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Integer count = (Integer) this.L$0;
        MutableStateFlow stateFlow = this.this$0.mutableState;
        Object value, newState;
        // The loop repeats until compareAndSet succeeds, and the copy is rebuilt from a fresh
        // getValue on each pass. This way a concurrent update made between the read and the set is
        // not overwritten.
        do {
            value = stateFlow.getValue();
            ViewState state = (ViewState) value;
            newState = ViewState.copy$default(state, null, null, null, false, 0, null, null, null, null, null, count, 2047);
        } while (!stateFlow.compareAndSet(value, newState));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ProductPriceTask action = (ProductPriceTask) this.create((Integer) value, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        return action.invokeSuspend(result);
    }

    @Override
    public final Continuation create(Object value, Continuation result) {
        // The new task keeps the same view model and takes the caller's continuation.
        // invokeSuspend later casts the stored argument to Integer.
        ProductPriceTask action = new ProductPriceTask(this.this$0, result);
        action.L$0 = value;
        return action;
    }
}
