/*
 * Coroutine body that sets the basket view model's processing state back to IDLE. create binds a
 * fresh instance to the same view model and continuation, and invoke runs that instance with Unit.
 * invokeSuspend rewrites basketState through a compare-and-set loop, then returns Unit.
 */
package app.basket4;

import com.dorravex.ui.basket.BasketViewModel;

import continuations.SuspendLambda;
import coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import results.Results;

public final class ResetBasketStateAction extends SuspendLambda implements Function2 {
    public final BasketViewModel this$0;

    public ResetBasketStateAction(BasketViewModel basketViewModel, Continuation continuation) {
        // Arity 2 matches Function2: invoke takes a coroutine scope and a continuation.
        super(2, continuation);
        this.this$0 = basketViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetBasketStateAction(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetBasketStateAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result carries a failure, before basketState is touched.
        Results.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.this$0.basketState;
        Object value;
        // Retry until the state is atomically replaced with a copy whose processing state is IDLE
        do {
        } while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(), BasketViewState.copy$default((BasketViewState) value, BasketProcessingState.IDLE, null, false, null, null, 2015)));
        return Unit.INSTANCE;
    }
}
