/*
 * Holds the paused state of ProductsListViewModel.handleAction. When resumed, it stores the
 * result, sets the label's top bit and calls handleAction again with a null second argument and
 * itself as the continuation. The state field is not read here.
 */
package app.plp;

import app.coroutines.InterceptedContinuation;
import com.dorravex.presentation.plp.ProductsListViewModel;
import kotlin.coroutines.Continuation;

public final class ProductsListContinuation extends InterceptedContinuation {
    public Object result;
    public int label;
    public ProductListState state;
    public final ProductsListViewModel this$0;

    public ProductsListContinuation(ProductsListViewModel viewModel, Continuation completion) {
        super(completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ProductsListViewModel.handleAction(this.this$0, null, this);
    }
}
