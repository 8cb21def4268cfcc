/*
 * Shows a bookmark icon for one product, fills or empties it from the bookmark repository, and
 * toggles the bookmark when tapped. setProductId wires the click handler, reads the current state
 * and subscribes to repository changes for that product. Each change re-reads the state and
 * redraws through setBookmarked, which picks the drawable from the drop-store flag and
 * bookmarkStyle. The subscription is held in disposables and cleared on rebind or detach.
 */
package com.dorravex.ui.product.card.legacy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import app.ui.binding.SwitchableFrameBinding
import bookmarks.BookmarkRepository
import bookmarks.BookmarkRepository as BookmarkRepositoryImpl
import com.dorravex.kaiia.R
import app.product2.VennConfig
import app.di.InfoConfigRepository2
import app.navigation.DimensionUtils
import app.view.inject.InjectableFrameLayout
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.product.cell3.StyleableIds
import app.theme.placeholder.ResourceProvider
import timber.log.Timber

/**
 * Bookmark control to add the product to your liked list
 */
class BookmarkView(context: Context, attrs: AttributeSet?) : InjectableFrameLayout(context, attrs, 0, 0, 28) {

    lateinit var bookmarkRepository: BookmarkRepository
    lateinit var resourceProvider: ResourceProvider
    /**
     * setBookmarked reads vennConfig and resourceProvider, and setProductId reads
     * bookmarkRepository. All three must be assigned before those run, including the setBookmarked
     * call at the end of init.
     */
    lateinit var vennConfig: VennConfig

    private lateinit var binding : SwitchableFrameBinding
    /**
     * Holds the relay subscription made in setProductId until the view is detached or rebound.
     */
    private val disposables = CompositeDisposable()

    /**
     * 0 is shop, 1 is catalogue and 2 is drop. Any other value leaves the icon unchanged unless
     * the store is a drop store.
     */
    var bookmarkStyle = DEFAULT_STYLE

    companion object {
        const val DEFAULT_STYLE = 0
    }


    /**************************************************************
     * View Methods
     **************************************************************/

    init {
        // Inflated without attaching, so the root can be added explicitly and then passed to the
        // binding.
        val view = LayoutInflater.from(context).inflate(R.layout.view_bookmark, this, false)
        addView(view)
        val secondaryView = view.findViewById<ImageView>(R.id.bookmarkImageView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bookmarkImageView))
        binding = SwitchableFrameBinding(view as FrameLayout, secondaryView, 2)

        attrs?.let {
            val array = context.theme.obtainStyledAttributes(it, StyleableIds.productCardViewAttrs, 0, 0)
            try {
                bookmarkStyle = array.getInt(0, DEFAULT_STYLE)

                // Set attributes
                val size = DimensionUtils.dpToPx(array.getInt(1, 24))
                // Caps the converted size: 72 px stays 72, while 120 px becomes 80.
                val normal = if (size > 90) 80 else size
                this.binding.secondaryView.layoutParams = FrameLayout.LayoutParams(normal, normal)
            } finally {
                // Runs even if reading an attribute throws, so the typed array is always recycled.
                array.recycle()
            }
        }

        // Initial - not selected
        setBookmarked(false)
    }

    override fun onDetachedFromWindow() {
        // clear, rather than dispose, keeps the container usable, so a later setProductId can add
        // a new subscription.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    /*
    Change image
     */
    private fun setBookmarked(status: Boolean) {
        when (status) {
            true -> {
                // A drop store always uses the fixed filled icon and ignores bookmarkStyle.
                if ( (vennConfig as InfoConfigRepository2).infoConfig.isDropStore ) {
                    binding.secondaryView.setImageResource(R.drawable.ic_bookmark_filled)
                }
                else {
                    when (bookmarkStyle) {
                        // Shop
                        0 -> binding.secondaryView.setImageDrawable(resourceProvider.shopBookmarkDrawable(status))
                        // Catalogue
                        1 -> binding.secondaryView.setImageDrawable(resourceProvider.catalogueBookmarkDrawable(status))
                        // Drop
                        2 -> binding.secondaryView.setImageDrawable(resourceProvider.dropBookmarkDrawable(status))
                        // Default return nothing
                    }
                }
            }
            false -> {
                if ( (vennConfig as InfoConfigRepository2).infoConfig.isDropStore ) {
                    binding.secondaryView.setImageResource(R.drawable.ic_bookmark_border)
                }
                else {
                    when (bookmarkStyle) {
                        // Shop
                        0 -> binding.secondaryView.setImageDrawable(resourceProvider.shopBookmarkDrawable(status))
                        // Catalogue
                        1 -> binding.secondaryView.setImageDrawable(resourceProvider.catalogueBookmarkDrawable(status))
                        // Drop
                        2 -> binding.secondaryView.setImageDrawable(resourceProvider.dropBookmarkDrawable(status))
                        // Default return nothing
                    }
                }
            }
        }
    }

    /**************************************************************
     * Public
     **************************************************************/


    fun setProductId(productId: String, variationId: String?){
        // Each call replaces the previous listener, so a tap always toggles the product passed
        // last.
        binding.secondaryView.setOnClickListener { toggleBookmark(productId, variationId) }
        val bookmarked = (bookmarkRepository as BookmarkRepositoryImpl).containsProduct(productId)
        setBookmarked(bookmarked)

        // Keep the subscription so it is cleared in onDetachedFromWindow
        disposables.clear()
        // Any earlier product's subscription is dropped first, so only changes for the current
        // productId redraw the icon. An event only triggers a fresh containsProduct read; its
        // contents beyond productId are not used.
        val disposable = (bookmarkRepository as BookmarkRepositoryImpl).getBookmarkChanges().filter { it.productId == productId }
            .subscribe({ refreshBookmarked(productId) }, ::logError)
        disposables.add(disposable)
    }


    /**************************************************************
     * Private
     **************************************************************/

    private fun refreshBookmarked(productId: String) {
        setBookmarked((bookmarkRepository as BookmarkRepositoryImpl).containsProduct(productId))
    }

    /**
     * Errors from the change stream are logged. After an error the subscription ends, and no
     * further changes are shown.
     */
    private fun logError(e: Throwable) { Timber.e(e) }

    /**************************************************************
     * Toggle
     **************************************************************/

    private fun toggleBookmark( productIdentifier: String, variationId: String?) {

        // Computed before the toggle as the opposite of the current state, so the icon can update
        // at once without waiting for a change event.
        val status = !(bookmarkRepository as BookmarkRepositoryImpl).containsProduct(productIdentifier)

        Timber.d("New bookmark status: $status")

        (bookmarkRepository as BookmarkRepositoryImpl).toggleBookmark(productIdentifier, variationId)
        // If the repository then emits a change for this product, refreshBookmarked redraws the
        // icon from the stored state again.
        setBookmarked(status)
    }

}
