/*
 * Runs the blog list view model against a local stub server, selects one tag category, and waits
 * until the state holds both a paged post flow and the category list. The first PagingData of that
 * flow is fed into an AsyncPagingDataDiffer on the main dispatcher to read the posts that were
 * actually loaded. await idles the Robolectric main looper between polls, because the view model's
 * work runs there and does not advance otherwise.
 */
package com.dorravex.android.feature.blogs.blogList

import android.app.Application
import android.os.Looper
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.product2.VennConfig
import app.result2.ResultCallAdapterFactory
import blog.BlogsService
import com.dorravex.model.api.blog.BlogPost
import com.dorravex.model.config.BlogCategoryTags
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.shared.defaultJson
import flow.BlogsRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import stubs.server.BackendServer

// A blog category lists the posts of its blog that carry its tag, under the category's title.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BlogListViewModelTest {
    /**
     * Port 0 lets the OS pick a free port, which is read back through server.port. JUnit builds a
     * new instance for each test, so every test gets its own server, and stop() shuts it down
     * afterwards.
     */
    private val server = BackendServer(port = 0).start()
    /**
     * The only category the config offers and the one the test selects; the same object is
     * compared against state.blogCategories.
     */
    private val winter = BlogCategoryTags(title = "Winter", tag = "winter", categoryId = "b-style", type = "tag")

    @After
    fun stop() = server.stop()

    @Test
    fun categoryListsItsTaggedPosts() {
        // The Retrofit setup matches the app's: ResultCallAdapterFactory wraps calls and
        // defaultJson decodes the bodies.
        val service = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port}/")
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .addConverterFactory(defaultJson.asConverterFactory("application/json".toMediaType()))
            .build().create(BlogsService::class.java)
        val model = BlogListViewModel(BlogsRepositoryImpl(service), StoreConfig(InfoConfig(blogCategoryTags = listOf(winter))))

        model.selectCategory(winter)

        // Both conditions are checked together, so a state with only one of the two fields filled
        // is not accepted.
        val state = await { model.stateFlow.value.takeIf { it.blogPostsPaged != null && it.blogCategories.isNotEmpty() } }
        assertEquals("Winter", state.blogTitle)
        assertEquals(listOf(winter), state.blogCategories)
        // The differ has no list attached, so NoUpdates discards its change callbacks; SamePost is
        // needed only to diff the pages.
        val differ = AsyncPagingDataDiffer(SamePost, NoUpdates, Dispatchers.Main, Dispatchers.Main)
        // submitData suspends for as long as the PagingData stays live, so it runs in its own job,
        // which is cancelled once items appear.
        val shown = CoroutineScope(Dispatchers.Main).launch { differ.submitData(state.blogPostsPaged!!.first()) }
        await { differ.snapshot().items.takeIf { it.isNotEmpty() } }
        shown.cancel()
        // Exactly one post, p-1, comes through for the winter tag.
        assertEquals(listOf("p-1"), differ.snapshot().items.map { it.id })
    }

    // The paged posts are cached in the view model's scope, which runs on the main looper.
    private fun <T : Any> await(read: () -> T?): T {
        // The deadline is ten seconds ahead. Each pass idles the main looper, polls, then sleeps
        // 20 ms, so there are at most about 500 polls.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            // When the deadline passes, this throws IllegalStateException("timed out") instead of
            // spinning forever.
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /**
     * A minimal VennConfig in which only getInfoConfig carries test data; the other members return
     * fixed values.
     */
    private class StoreConfig(private val info: InfoConfig) : VennConfig {
        override fun getInfoConfig() = info
        override fun getTheme2() = ThemeConfig()
        override fun isProductCellStyleNotPlp() = true
        override fun isProductListNotV1() = true
        override fun reset() {}
    }

    /**
     * Items are matched by id, and contents are compared with data equality.
     */
    private object SamePost : DiffUtil.ItemCallback<BlogPost>() {
        override fun areItemsTheSame(oldItem: BlogPost, newItem: BlogPost) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: BlogPost, newItem: BlogPost) = oldItem == newItem
    }

    private object NoUpdates : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) {}
        override fun onRemoved(position: Int, count: Int) {}
        override fun onMoved(fromPosition: Int, toPosition: Int) {}
        override fun onChanged(position: Int, count: Int, payload: Any?) {}
    }
}
