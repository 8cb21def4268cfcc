/*
 * Feeds a paged list of shoppable Instagram posts, keyed by page number, from the repository held
 * in a PrideVanRequest. Each load subscribes to observeShoppables for one page, moves the result
 * to the main thread and passes it to the Paging callback with the next page's key. Loading only
 * goes forward, and a failed request logs the error and delivers an empty page.
 */
package app.pridevan

import app.grid.LoadingStateHolder
import app.navigation.ConfigProvider
import app.network2.ShoppableInstagramPost
import androidx.paging.PageKeyedDataSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber

class InstagramPostDataSource(
        private val instagramPostPagedDataSourceService: PrideVanService,
        private val pagingStateTracker: LoadingStateHolder,
        private val baseActivity: ConfigProvider
) : PageKeyedDataSource<Int, ShoppableInstagramPost>() {

    /**
     * Always requests page 0 and reports 1 as the next key, so the first loadAfter asks for page
     * 1; no previous key is given, so nothing loads before it.
     */
    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, ShoppableInstagramPost>) {
        Timber.d("loading initial page")

        // Casts the service to PrideVanRequest, so any other PrideVanService
        // implementation throws ClassCastException here.
        val sub = (instagramPostPagedDataSourceService as PrideVanRequest).run {
            shoppableInstagramPostsService.observeShoppables(0, username, type)
        }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ posts ->
                    callback.onResult(posts, null, 1)
                }, { throwable ->
                    Timber.e(throwable)
                    callback.onResult(emptyList(), null, null)
                })

        // The subscription goes to the screen's createDestroyDisposable instead of being kept by
        // this source.
        baseActivity.createDestroyDisposable.add(sub)
    }

    /**
     * params.key is the key from the previous load, so key 3 fetches page 3 and offers 4 next.
     */
    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, ShoppableInstagramPost>) {
        val page = params.key
        Timber.d("loading after - page $page")

        val sub = (instagramPostPagedDataSourceService as PrideVanRequest).run {
            shoppableInstagramPostsService.observeShoppables(page, username, type)
        }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ posts ->
                    callback.onResult(posts, page + 1)
                }, { throwable ->
                    Timber.e(throwable)
                    // A null next key tells Paging there are no more pages, so one failed request
                    // stops further loading.
                    callback.onResult(emptyList(), null)
                })

        baseActivity.createDestroyDisposable.add(sub)
    }

    /**
     * Left empty because the initial load never supplies a previous key.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, ShoppableInstagramPost>) {
    }
}
