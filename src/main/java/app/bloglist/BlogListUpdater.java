/*
 * Coroutine step that receives an emitted list of blogs and writes it into the view model's
 * BlogListViewState. b stores the argument in blogs on a fresh instance and i reads it back, so b
 * must run before i, which invoke does. The write replaces the state with a copy of its current
 * value, retried with compareAndSet until no other writer got in between.
 */
package app.bloglist;

import com.dorravex.android.feature.blogs.blogList.BlogListViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class BlogListUpdater extends tw.i_2 implements Function2 {

    /**
     * Set only by b; holds the list handed to invoke.
     */
    public Object blogs;
    public final BlogListViewModel viewModel;

    public BlogListUpdater(BlogListViewModel blogListViewModel, rw.f_2 continuation) {
        super(2, continuation);
        this.viewModel = blogListViewModel;
    }

    @Override
    public final rw.f_2 b(Object obj, rw.f_2 continuation) {
        BlogListUpdater blogListUpdater = new BlogListUpdater(viewModel, continuation);
        blogListUpdater.blogs = obj;
        return blogListUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BlogListUpdater) b((List) obj, (rw.f_2) obj2)).i(Unit.INSTANCE);
    }

    @Override
    public final Object i(Object obj) {
        jg.a_2.r2(obj);
        List list = (List) blogs;
        // A null list leaves the state untouched, while an empty list is still written.
        if (list != null) {
            MutableStateFlow mutableStateFlow = viewModel.state;
            Object value;
            // Retry until the new state is set atomically.
            do {
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value, BlogListViewState.copy((BlogListViewState) value, false, null, list, null, null, null, null, 122)));
        }
        return Unit.INSTANCE;
    }
}
