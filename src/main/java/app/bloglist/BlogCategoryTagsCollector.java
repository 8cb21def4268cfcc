/*
 * Coroutine step that copies the blog category tags from the view model's config into its state
 * flow. i reads the tags from InfoConfigRepository2 and writes them into a copy of the current
 * BlogListViewState inside a compareAndSet retry loop, so a concurrent writer to the same flow is
 * not overwritten. b makes a fresh step bound to the same view model, and invoke runs it once with
 * Unit.
 */
package app.bloglist;

import com.dorravex.android.feature.blogs.blogList.BlogListViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.util.collections.EmptyLists;

import app.di.InfoConfigRepository2;

public final class BlogCategoryTagsCollector extends tw.i_2 implements Function2 {

    public final BlogListViewModel viewModel;

    public BlogCategoryTagsCollector(BlogListViewModel blogListViewModel, rw.f_2 continuation) {
        super(2, continuation);
        this.viewModel = blogListViewModel;
    }

    @Override
    public final rw.f_2 b(Object obj, rw.f_2 continuation) {
        return new BlogCategoryTagsCollector(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The CoroutineScope argument is only cast; b ignores it.
        return ((BlogCategoryTagsCollector) b((CoroutineScope) obj, (rw.f_2) obj2)).i(Unit.INSTANCE);
    }

    @Override
    public final Object i(Object obj) {
        jg.a_2.r2(obj);
        MutableStateFlow mutableStateFlow = viewModel.state;
        Object value;
        List<String> blogCategoryTags;
        // Retry until the new state is set atomically.
        do {
            value = mutableStateFlow.getValue();
            // The config is read inside the loop, so each retry pairs the latest tags with the
            // latest state.
            blogCategoryTags = ((InfoConfigRepository2) viewModel.vennConfig).getInfoConfig().getBlogCategoryTags();
            // A missing tag list is stored as EmptyLists.empty, so the state never holds null tags
            // from this path.
            if (blogCategoryTags == null) {
                blogCategoryTags = EmptyLists.empty;
            }
        } while (!mutableStateFlow.compareAndSet(value, BlogListViewState.copy((BlogListViewState) value, false, null, null, null, blogCategoryTags, null, null, 111)));
        return Unit.INSTANCE;
    }
}
