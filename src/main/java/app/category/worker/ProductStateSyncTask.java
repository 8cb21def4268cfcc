/*
 * Coroutine body that navigates to the owner's product when it runs. invoke calls create to build
 * a fresh instance bound to the given continuation, then runs invokeSuspend with Unit. create
 * copies the owner and the link handler into the new instance unchanged. Nothing happens unless
 * the owner is a ProductItem whose product is present.
 */
package app.category.worker;

import com.dorravex.model.shared.product.ProductState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.coroutines.ArityContinuation;

import continuations.Continuation;

import results.ResultKt;

import app.product.ui.AppUtils;

import app.product2.ProductItem;

public final class ProductStateSyncTask extends ArityContinuation implements Function2 {
    public final LinkHandler $product;
    public final AppUtils this$0;

    public ProductStateSyncTask(final AppUtils owner, final LinkHandler product, final Continuation continuation) {
        // Arity 2 matches Function2, which takes the scope and the continuation.
        super(2, continuation);
        this.this$0 = owner;
        this.$product = product;
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        return ((ProductStateSyncTask) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        // The incoming value, the coroutine scope, is not kept; only the continuation differs
        // between copies.
        return new ProductStateSyncTask(this.this$0, this.$product, continuation);
    }

    // Opens the product held by the owner, if it is a product item with a state.
    @Override
    public final Object invokeSuspend(final Object o) {
        // If the coroutine was resumed with a failure result, it is rethrown here before any
        // navigation.
        ResultKt.throwOnFailure(o);
        final AppUtils owner = this.this$0;
        Object product;
        // A null owner, or one of any other type, leaves product null and the task ends with no
        // effect.
        if (owner instanceof ProductItem) {
            product = owner;
        }
        else {
            product = null;
        }
        final ProductItem productItem = (ProductItem)product;
        if (productItem != null) {
            final ProductState product2 = productItem.product;
            if (product2 != null) {
                // Navigation goes through the router held by the link handler, using the product
                // state's id.
                this.$product.router.openProduct(product2.getId());
            }
        }
        return Unit.INSTANCE;
    }
}
