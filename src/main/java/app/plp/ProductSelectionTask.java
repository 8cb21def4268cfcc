/*
 * Acts as a two-argument suspend function that maps a Product to a product-list state through the
 * view model's ProductStateMapper. A product counts as selected when the shared HashMap holds a
 * non-null value under its id. invoke calls create to make a fresh task with the Product in L$0,
 * the same view model and the same map, then runs invokeSuspend on it with Unit.
 */
package app.plp;

import app.coroutines.ArityContinuation;
import com.dorravex.model.api.product.Product;
import com.dorravex.presentation.plp.ProductsListViewModel;
import kotlin.coroutines.Continuation;
import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import results.ResultKt;

public final class ProductSelectionTask extends ArityContinuation implements Function2 {
    public Object L$0;
    /**
     * create passes this map on by reference, so each task reads the map as it stands when that
     * task runs.
     */
    public final HashMap $selected;
    public final ProductsListViewModel this$0;

    public ProductSelectionTask(ProductsListViewModel viewModel, HashMap selected, Continuation completion) {
        super(2, completion);
        this.this$0 = viewModel;
        this.$selected = selected;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Product product = (Product) this.L$0;
        ProductStateMapper mapper = this.this$0.productStateMapper;
        String id = product.getId();
        // Selection depends only on the lookup by id, so an id that maps to null is treated the
        // same as a missing id: not selected.
        return ProductStateMapper.createProductState(mapper, product, this.$selected.get(id) != null, null, null, false, null, 508);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ProductSelectionTask action = (ProductSelectionTask) this.create((Product) value, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        return action.invokeSuspend(result);
    }

    @Override
    public final Continuation create(Object value, Continuation result) {
        ProductSelectionTask action = new ProductSelectionTask(this.this$0, this.$selected, result);
        action.L$0 = value;
        return action;
    }
}
