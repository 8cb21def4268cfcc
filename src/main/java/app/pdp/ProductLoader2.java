/*
 * Implements a two-argument suspend lambda that receives an Outcome holding a product load result.
 * invoke copies the outcome's value into a new instance through create, then runs invokeSuspend on
 * it. A successful value is cast to Product and passed, with the view model scope and the IO
 * dispatcher, to a call whose lambda runs a ModularProductLoadCoroutine. A failure value skips
 * that call, and both paths return Unit.
 */
package app.pdp;

import com.dorravex.android.ui.pdp.ModularProductViewModel;
import com.dorravex.model.api.product.Product;

import kotlin.coroutines.Continuation;
import app.coroutines.ArityContinuation;
import app.outcome.Outcome;
import app.outcome.OutcomeFailure;
import app.productcells.ProductCellComposables;
import app.results.ResultChecks;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductLoader2 extends ArityContinuation implements Function2 {
    public Object result;
    public final ModularProductViewModel viewModel;
    public final String productId;

    @Override
    public final Object invokeSuspend(Object arg) {
        // Rethrows a failed resume argument before the stored result is read.
        ResultChecks.throwOnFailure(arg);
        Object inner = ((Outcome) result).value;
        // Only a successfully loaded product starts the follow-up work in the view model's scope
        if (!(inner instanceof OutcomeFailure)) {
            Product product = (Product) inner;
            ModularProductViewModel viewModel = this.viewModel;
            kotlinx.coroutines.e0_2.r2(ProductCellComposables.viewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), 0,
                    (Function2) (scope, completion) -> new ModularProductLoadCoroutine(product, viewModel, productId).run((Continuation) completion), 2);
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object value = ((Outcome) obj).value;
        Continuation continuation = (Continuation) obj2;
        // Rewrapping the value in a fresh Outcome gives each call its own instance with result set
        // and leaves this one untouched.
        return ((ProductLoader2) create(new Outcome<>(value), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ProductLoader2(ModularProductViewModel model, String productId, Continuation continuation) {
        super(2, continuation);
        viewModel = model;
        this.productId = productId;
    }

    @Override
    public final Continuation create(Object result, Continuation continuation) {
        // Carries viewModel and productId over and stores the result that invokeSuspend later
        // unwraps.
        ProductLoader2 loader = new ProductLoader2(viewModel, productId, continuation);
        loader.result = result;
        return loader;
    }
}
