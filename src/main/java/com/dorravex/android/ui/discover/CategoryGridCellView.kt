/*
 * Shows one category image in a grid cell and sends a tap on it to the category screen. The
 * constructor inflates the cell layout, wraps the image and the root layout in a binding, and sets
 * a click listener on the image. Later calls to bind store the category and subChild flag that the
 * listener reads at tap time. bind also shows or hides the cell and starts an image load. The
 * image view's tag remembers the last URL requested, so rebinding the same URL does not start a
 * new load.
 */
package com.dorravex.android.ui.discover

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ContainerBinding
import coil.request.ImageRequest
import com.dorravex.kaiia.R
import com.dorravex.model.api.Category
import app.product2.VennConfig
import app.view.inject.InjectableFrameLayout
import javax.inject.Inject
import k8.a_2
import app.ui4.AppNavigator as AppRouter
import timber.log.Timber
import v8.ImageRequestSize
import views.ViewFinder

/**
 * Custom view for displaying a category's image, clickable.
 */
class CategoryGridCellView(context: Context, attrs: AttributeSet?) : InjectableFrameLayout(context, attrs, 0, 0, 15) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Set only by bind when it gets a non-null category. The click listener does nothing while
     * this is null.
     */
    var category: Category? = null
    var subChild: Boolean = false

    private lateinit var binding: ContainerBinding

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var router: AppRouter

    init {
        // Inflated with attachToRoot false and then added by hand, so the returned view is the
        // layout root itself, which is cast to ConstraintLayout below.
        val view = LayoutInflater.from(context).inflate(R.layout.view_category_grid_cell, this, false)
        addView(view)
        val imageView = ViewFinder.findChildViewById(R.id.imageView, view) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.imageView)
            )
        val rootLayout = view as ConstraintLayout
        // primaryView holds the image and secondaryView holds the root layout, and bind casts them
        // back to those types.
        binding = ContainerBinding(rootLayout, imageView, rootLayout, 2)
        imageView.setOnClickListener {
            // Reads the fields when the tap happens, so a tap uses whatever bind stored most
            // recently.
            val category = category ?: return@setOnClickListener
            val subChild = subChild
            router.navigateToCategory(category, subChild)
        }
    }

    fun bind(category: Category?, subChild: Boolean) {
        // A null category makes the cell INVISIBLE, so it keeps its space in the grid. The stored
        // category and the image stay as they were.
        if (category == null) {
            (binding.secondaryView as ConstraintLayout).visibility = View.INVISIBLE
            return
        }

        (binding.secondaryView as ConstraintLayout).visibility = View.VISIBLE

        this.category = category
        this.subChild = subChild

        val image = category.image
        if (image != null) {
            // The tag holds the URL of the last requested image. For example, binding a URL that
            // was already loaded skips the request, while a different URL starts a new one.
            if ((binding.primaryView as ImageView).tag != image.url) {
                Timber.d("Binding category image for ${category.name} - ${image.url}")
                val imageView = binding.primaryView as ImageView
                val url = image.url
                val imageLoader = a_2.q(imageView.context)
                val requestBuilder = ImageRequest.Builder(imageView.context)
                requestBuilder.data(url)
                requestBuilder.target(imageView)
                ImageRequestSize.fromText(requestBuilder, "300")
                imageLoader.enqueue(requestBuilder.build())
            }
            (binding.primaryView as ImageView).tag = image.url
        } else {
            (binding.primaryView as ImageView).setImageDrawable(null)
            (binding.primaryView as ImageView).tag = null
        }
    }
}
