/*
 * Coroutine step that receives a loaded Outcome and, if it holds a product, maps it to a product
 * state and writes that into the view model's state flow. invoke unwraps the incoming value into a
 * new Outcome, create stores it in a fresh instance's result field, and invokeSuspend then runs at
 * once. The flow update retries a compare-and-set until it succeeds, so a concurrent write is not
 * overwritten.
 */
package app.restock;

import com.dorravex.android.feature.restock.RestockViewModel;
import com.dorravex.model.api.product.Product;
import com.dorravex.model.shared.product.ProductState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.Continuation;
import app.coroutines.ArityContinuation;
import app.failures.FailureChecks;
import app.outcome.Outcome;
import app.outcome.OutcomeFailure;
import app.plp.ProductStateMapper;

public final class RestockStateUpdate extends ArityContinuation implements Function2 {
    public Object result;
    public final RestockViewModel viewModel;

    @Override
    public final Object invokeSuspend(final Object $result) {
        // A failed resume result is rethrown before the stored outcome is read.
        FailureChecks.throwIfFailure($result);
        final Object value = ((Outcome) this.result).value;
        // A failure outcome or a null product leaves the view state unchanged.
        final boolean isFailure = value instanceof OutcomeFailure;
        // a loaded product replaces the product state of the view state
        if (!isFailure) {
            final Product product = (Product) value;
            if (product != null) {
                final RestockViewModel viewModel = this.viewModel;
                // Besides the mapper and the product, every argument is a fixed value.
                final ProductState productState = ProductStateMapper.createProductState(
                        viewModel.productStateMapper, product, false, null, null, false, null, 508);
                MutableStateFlow state;
                Object current;
                // Reads the current state, builds a copy that carries the new product state and
                // swaps it in. If another writer changed the state in between, compareAndSet fails
                // and the loop tries again with the fresh value.
                do {
                    state = viewModel.state;
                } while (!state.compareAndSet(current = state.getValue(),
                        RestockViewState.copy((RestockViewState) current, productState, null, 14)));
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object input, Object frame) {
        // The value is copied into a new Outcome, and create then stores that Outcome as the new
        // instance's result.
        final Object value = ((Outcome) input).value;
        final Continuation continuation = (Continuation) frame;
        return ((RestockStateUpdate) this.create(new Outcome<>(value), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public RestockStateUpdate(final RestockViewModel viewModel, final Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        final RestockStateUpdate restockStateUpdate = new RestockStateUpdate(this.viewModel, continuation);
        // Assigned after construction and read only by invokeSuspend on this same instance.
        restockStateUpdate.result = o;
        return restockStateUpdate;
    }
}
