/*
 * Coroutine step that takes a fetched BlogResponse and puts a new f1_2 built around a
 * CollectBlogPostsContinuation for that response into the view model's state. b stores the
 * response in fetchedItem on a fresh instance and i consumes it, with invoke calling them in that
 * order. The state is replaced by a copy of its current value, retried with compareAndSet until it
 * succeeds.
 */
package app.bloglist;

import app.paging.BlogResponse;

import com.dorravex.android.feature.blogs.blogList.BlogListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.f1_2;

public final class BlogResponseCollector extends tw.i_2 implements Function2 {

    /**
     * Set only by b; holds the BlogResponse passed to invoke.
     */
    public Object fetchedItem;
    public final BlogListViewModel viewModel;

    public BlogResponseCollector(BlogListViewModel blogListViewModel, rw.f_2 continuation) {
        super(2, continuation);
        this.viewModel = blogListViewModel;
    }

    @Override
    public final rw.f_2 b(Object obj, rw.f_2 continuation) {
        BlogResponseCollector blogResponseCollector = new BlogResponseCollector(viewModel, continuation);
        blogResponseCollector.fetchedItem = obj;
        return blogResponseCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BlogResponseCollector) b((BlogResponse) obj, (rw.f_2) obj2)).i(Unit.INSTANCE);
    }

    @Override
    public final Object i(Object obj) {
        jg.a_2.r2(obj);
        BlogResponse blogResponse = (BlogResponse) fetchedItem;
        MutableStateFlow mutableStateFlow = viewModel.state;
        Object value;
        // Retry until the new state is set atomically.
        do {
            // The response is used as received, with no null check, and a new f1_2 and
            // continuation are built on every retry of the loop.
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, BlogListViewState.copy((BlogListViewState) value, false, null, null, new f1_2(new CollectBlogPostsContinuation(blogResponse, null)), null, null, null, 118)));
        return Unit.INSTANCE;
    }
}
