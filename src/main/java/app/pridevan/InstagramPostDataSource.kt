package app.pridevan

import app.grid.LoadingStateHolder
import app.navigation.ConfigProvider
import app.network2.ShoppableInstagramPost
import app.product.ui.observeOnMainThread
import app.paging.s3_2
import app.paging.t3_2
import app.paging.u3_2
import extensions.disposeWith
import app.scroll.f_2
import m8.j_2
import timber.log.Timber

class InstagramPostDataSource(
        private val instagramPostPagedDataSourceService: PrideVanService,
        private val pagingStateTracker: LoadingStateHolder,
        private val baseActivity: ConfigProvider
) : u3_2<Int, ShoppableInstagramPost>() {

    /**
     * Loads page 0 and hands on 1 as the next key, so the first later load asks for page 1.
     */
    override fun c(params: j_2<Int>, callback: t3_2<Int, ShoppableInstagramPost>) {
        Timber.d("loading initial page")

        // Casts the service to PrideVanRequest, so any other PrideVanService
        // implementation throws ClassCastException here.
        val sub = (instagramPostPagedDataSourceService as PrideVanRequest).run {
            shoppableInstagramPostsService.observeShoppables(0, username, type)
        }
                .observeOnMainThread()
                .l({ posts ->
                    callback.a(posts, null, 1)
                }, { throwable ->
                    Timber.e(throwable)
                })

        // The subscription is handed to navigationConfig via disposeWith instead of being kept by
        // this source.
        sub.disposeWith(baseActivity.navigationConfig)
    }

    /**
     * The requested page's key is sent to the repository, and page + 1 becomes the next key. For
     * example, page 3 yields key 4.
     */
    override fun a(params: f_2<Int>, callback: s3_2<Int, ShoppableInstagramPost>) {
        val page = params.b
        Timber.d("loading after - page $page")

        val sub = (instagramPostPagedDataSourceService as PrideVanRequest).run {
            shoppableInstagramPostsService.observeShoppables(page, username, type)
        }
                .observeOnMainThread()
                .l({ posts ->
                    callback.a(posts, page + 1)
                }, { throwable ->
                    Timber.e(throwable)
                })

        sub.disposeWith(baseActivity.navigationConfig)
    }

    override fun b(params: f_2<Int>, callback: s3_2<Int, ShoppableInstagramPost>) {
    }
}
