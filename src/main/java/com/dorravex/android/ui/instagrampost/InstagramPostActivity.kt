package com.dorravex.android.ui.instagrampost

import app.filter.paging.ProductPagesRepository
import app.ui4.ActivityInjectorBase
import javax.inject.Inject

/**
 * An Instagram post's screen (its back button finishes it, ClickDispatcher type 24); injected as
 * activity type 8 with the products service its shoppable post loads from.
 */
class InstagramPostActivity : ActivityInjectorBase(8) {
    @Inject
    lateinit var productsService: ProductPagesRepository

    override fun getScreenName(): String = ""
}
