package com.dorravex.android.ui.instagrampost

import app.ui4.ActivityInjectorBase

/**
 * The Pride Van feed screen, opened by "shoppablePrideVan" links (LinkHandler) with the feed's
 * USERNAME_EXTRA and TYPE_EXTRA; injected as activity type 7, which assigns nothing.
 */
class PrideVanActivity : ActivityInjectorBase(7) {
    override fun getScreenName(): String = ""
}
