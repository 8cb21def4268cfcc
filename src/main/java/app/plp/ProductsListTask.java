/*
 * Acts as a two-argument suspend function that loads one page of products for a
 * ProductFilterOptions value. The page number and page state are fixed at construction and copied
 * into each task that create makes, while the options arrive through invoke into L$0.
 * invokeSuspend builds a PagedProductsSource from the view model's helpers, service, config,
 * preferences and analytics, together with that page state and the options. It then passes the
 * source and the page number to ProductsListViewModel.loadProductsPage and returns Unit.
 */
package app.plp;

import app.coroutines.ArityContinuation;
import app.filter3.ProductFilterOptions;
import app.filter.paging.StateBase;
import com.dorravex.presentation.plp.ProductsListViewModel;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import results.ResultKt;

public final class ProductsListTask extends ArityContinuation implements Function2 {
    public Object L$0;
    public final int $page;
    public final StateBase $pageState;
    public final ProductsListViewModel this$0;

    public ProductsListTask(ProductsListViewModel viewModel, int page, StateBase state, Continuation completion) {
        super(2, completion);
        this.this$0 = viewModel;
        this.$page = page;
        this.$pageState = state;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ProductFilterOptions filterOptions = (ProductFilterOptions) this.L$0;
        // A new source is built on each run, so every options value gets its own source; none is
        // reused between runs.
        PagedProductsSource source = new PagedProductsSource(this.this$0.pagedProductsHelpers, this.this$0.productsService, this.this$0.vennConfig, this.this$0.vennSharedPreferences, this.$pageState, filterOptions, this.this$0.analytics);
        ProductsListViewModel.loadProductsPage(this.this$0, this.$page, source);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ProductsListTask action = (ProductsListTask) this.create((ProductFilterOptions) value, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        return action.invokeSuspend(result);
    }

    @Override
    public final Continuation create(Object value, Continuation result) {
        // Copies the fixed page number and page state so the new task loads the same page; only
        // the options and the continuation change.
        ProductsListTask action = new ProductsListTask(this.this$0, this.$page, this.$pageState, result);
        action.L$0 = value;
        return action;
    }
}
