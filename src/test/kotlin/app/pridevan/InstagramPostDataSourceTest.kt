/*
 * Drives InstagramPostDataSource directly through its paging callbacks, once against the local
 * backend and once against an address where the connection fails. Each load finishes
 * asynchronously, so every test polls by idling the main looper until its callback has stored a
 * result. The local backend is started once, before any test in the class.
 */
package app.pridevan

import android.app.Application
import android.os.Looper
import androidx.paging.PageKeyedDataSource
import app.cart.SearchRepository
import app.grid.LoadingStateHolder
import app.navigation.ConfigProvider
import app.network2.LocalBackend
import app.network2.ShoppableInstagramPost
import app.network2.VennApiClient
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The shoppable Instagram feed pages its posts from the backend stand-in: the first page,
// then the page its key names, ten posts a page.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstagramPostDataSourceTest {

    @Test
    fun feedLoadsItsFirstPageThenTheNextByKey() {
        val client = VennApiClient(LocalBackend.retrofit(RuntimeEnvironment.getApplication()))
        val screen = object : ConfigProvider { override var createDestroyDisposable = CompositeDisposable() }
        val source = InstagramPostDataSource(PrideVanRequest("pridevan", "feed", SearchRepository(client)), LoadingStateHolder(), screen)

        var first: List<ShoppableInstagramPost>? = null
        var nextKey: Int? = null
        source.loadInitial(PageKeyedDataSource.LoadInitialParams(10, false), object : PageKeyedDataSource.LoadInitialCallback<Int, ShoppableInstagramPost>() {
            // Forwards the positional form to the three-argument form, so the result is recorded
            // whichever overload the source calls.
            override fun onResult(data: List<ShoppableInstagramPost>, position: Int, totalCount: Int, previousPageKey: Int?, nextPageKey: Int?) = onResult(data, previousPageKey, nextPageKey)
            override fun onResult(data: List<ShoppableInstagramPost>, previousPageKey: Int?, nextPageKey: Int?) { first = data; nextKey = nextPageKey }
        })
        // If ten seconds pass without a result, first stays null and the !! on the next load
        // throws.
        await { first != null }

        var after: List<ShoppableInstagramPost>? = null
        var afterKey: Int? = null
        // Uses the key returned by the first page, so the checks on the second page also show that
        // the key was passed on.
        source.loadAfter(PageKeyedDataSource.LoadParams(nextKey!!, 10), object : PageKeyedDataSource.LoadCallback<Int, ShoppableInstagramPost>() {
            override fun onResult(data: List<ShoppableInstagramPost>, adjacentPageKey: Int?) { after = data; afterKey = adjacentPageKey }
        })
        await { after != null }

        assertEquals((1..10).map { "Pride van stop $it" }, first!!.map { it.title })
        // Twelve posts in all: the first page holds stops 1 to 10 and the second holds the
        // remaining two.
        assertEquals(listOf("Pride van stop 11", "Pride van stop 12"), after!!.map { it.title })
        assertEquals(2, afterKey)
        // Expects two entries, one for each load, tied to the screen's disposable.
        assertEquals(2, screen.createDestroyDisposable.size())
    }

    // With the backend out of reach, the first page comes back empty with no next page.
    @Test
    fun feedEndsEmptyWhenTheFirstPageFails() {
        // Same setup, but pointed at port 1 on the loopback address, where nothing normally
        // listens, so the first request fails.
        val retrofit = LocalBackend.retrofit(RuntimeEnvironment.getApplication()).newBuilder().baseUrl("http://127.0.0.1:1/").build()
        val screen = object : ConfigProvider { override var createDestroyDisposable = CompositeDisposable() }
        val source = InstagramPostDataSource(PrideVanRequest("pridevan", "feed", SearchRepository(VennApiClient(retrofit))), LoadingStateHolder(), screen)

        var first: List<ShoppableInstagramPost>? = null
        // Starts at -1 rather than null, so the null asserted at the end must come from the
        // callback.
        var nextKey: Int? = -1
        source.loadInitial(PageKeyedDataSource.LoadInitialParams(10, false), object : PageKeyedDataSource.LoadInitialCallback<Int, ShoppableInstagramPost>() {
            override fun onResult(data: List<ShoppableInstagramPost>, position: Int, totalCount: Int, previousPageKey: Int?, nextPageKey: Int?) = onResult(data, previousPageKey, nextPageKey)
            override fun onResult(data: List<ShoppableInstagramPost>, previousPageKey: Int?, nextPageKey: Int?) { first = data; nextKey = nextPageKey }
        })
        await { first != null }

        assertEquals(emptyList<ShoppableInstagramPost>(), first)
        assertEquals(null, nextKey)
    }

    /**
     * Polls the condition. Each round runs work queued on the main looper and then sleeps 20 ms.
     * After 10 s it stops without failing, so a timeout shows up in the caller's assertions.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() {
            LocalBackend.start()
        }
    }
}
