/*
 * Builds the wishlist toolbar card. It inflates its layout, requires the bookmark button, and
 * routes taps to the wishlist. Visibility is set once at construction from
 * wishlistAndBasketNavigationMenu, and no method of this class changes it afterwards.
 */
package com.dorravex.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import ui.product.cell.BaseCardView
import app.ui.binding.ImageFrameBinding
import com.dorravex.kaiia.R
import app.product2.VennConfig
import javax.inject.Inject
import app.navigation.Router
import util.ViewFinder

class BookmarkToolbarButtonView : BaseCardView {
    @Inject lateinit var vennConfig: VennConfig
    @Inject lateinit var router: Router

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs, 0, 0, 3) {
        val root = LayoutInflater.from(context).inflate(R.layout.view_bookmark_toolbar_button, this, false)
        addView(root)

        val bookmarkButton = ViewFinder.findChildViewById(R.id.bookmarkButton, root) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.bookmarkButton))
            )
        val rootLayout = root as FrameLayout

        ImageFrameBinding(
            rootLayout,
            bookmarkButton,
            rootLayout,
            2
        )

        // Unlike the account view, this does not depend on attrs, so instances created in code
        // also follow the config flag.
        rootLayout.isVisible = vennConfig.infoConfig.wishlistAndBasketNavigationMenu

        bookmarkButton.setOnClickListener {
            router.navigateToWishlist()
        }
    }
}
