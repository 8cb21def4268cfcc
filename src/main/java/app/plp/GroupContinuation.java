/*
 * Holds the paused state of a PagedProductsSource.fetchPagedProducts$kaiia call: the resume
 * result, a label, the source, filter options, a page key and two untyped slots. When resumed, it
 * stores the result, sets the label's top bit and calls fetchPagedProducts$kaiia again, with null
 * for all three arguments and itself as the continuation.
 */
package app.plp;

import app.coroutines.InterceptedContinuation;
import app.filter3.ProductFilterOptions;
import app.filter.paging.PageKey;
import kotlin.coroutines.Continuation;

public final class GroupContinuation extends InterceptedContinuation {
    public Object result;
    public int label;
    public final PagedProductsSource source;
    public ProductFilterOptions filterOptions;
    public PageKey pageKey;
    public Object L$0;
    public Object L$1;

    public GroupContinuation(PagedProductsSource source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.source.fetchPagedProducts$kaiia(null, null, null, this);
    }
}
