/*
 * Draws a product cell tag from a ProductCellTagConfig. The constructor inflates the layout,
 * checks that its text and image children exist and stores them in a DynamicViewBinding. setup
 * reads that binding back through casts of primaryView, secondaryView and trailingView. setup
 * either shows a remote image or styles the frame and the text from the config. typefaces is
 * lateinit, so it must be assigned before setup reaches a fontType.
 */
package ui.product.cell

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.fonts.TypefaceRepository
import app.navigation.DimensionUtils
import app.ui4.FontTypefaces
import app.ui.binding.DynamicViewBinding
import app.ui.views.ViewFinder
import app.view.inject.InjectableFrameLayout
import coil.request.ImageRequest
import com.dorravex.kaiia.R
import com.dorravex.model.config.ProductCellTagConfig
import kotlin.jvm.internal.p_2

class ProductCellTagView(context: Context) : InjectableFrameLayout(context, null, 0, 0, 29) {
    //region Variables
    lateinit var typefaces: app.navigation.Tag2
    private lateinit var binding: DynamicViewBinding
    //endregion

    //region Lifecycle
    init {
        // attachToRoot is false so that inflate returns the layout's own root, which is then added
        // as a child.
        val view = LayoutInflater.from(context).inflate(R.layout.view_product_cell_tag, this, false)
            .also { addView(it) }
        val layout = view as FrameLayout
        val tagTextView = ViewFinder.findChildViewById(R.id.cellTagTextView, view) as TextView?
        val tagImageView = if (tagTextView != null) {
            ViewFinder.findChildViewById(R.id.tagImageView, view) as ImageView?
        } else {
            null
        }
        if (tagTextView == null || tagImageView == null) {
            // Report the first child view that could not be found
            val missingId = if (tagTextView == null) R.id.cellTagTextView else R.id.tagImageView
            throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
            )
        }
        binding = DynamicViewBinding(layout, layout, tagTextView, tagImageView, 7)
    }
    //endregion

    fun setup(productCellTagConfig: ProductCellTagConfig) {
        // An image URL takes precedence: the image is queued into the tag image view and the
        // method returns, leaving the background, the text styling and the title untouched.
        productCellTagConfig.imageUrl?.let {
            val tagImageView = binding.secondaryView as ImageView
            val imageLoader = k8.a_2.q(tagImageView.context)
            val request = ImageRequest.Builder(tagImageView.context)
            request.data(it)
            request.target(tagImageView)
            imageLoader.enqueue(request.build())
            (binding.secondaryView as ImageView).visibility = View.VISIBLE
            return
        }
        val backgroundColorConfig = productCellTagConfig.backgroundColor
        val borderColorConfig = productCellTagConfig.borderColor
        val borderWidthConfig = productCellTagConfig.borderWidth

        val rippleColor = ColorStateList.valueOf(context.getColor(R.color.lightGrey))
        val backgroundDrawable = GradientDrawable()
        // Missing colors fall back to transparent and a missing border width gives a 0 px stroke,
        // so an empty config yields a clear, borderless background with 2 dp corners.
        val color = backgroundColorConfig?.color?.let { p_2.i1(it) } ?: context.getColor(R.color.transparent)
        backgroundDrawable.setColor(color) // Solid color
        backgroundDrawable.cornerRadius = DimensionUtils.dpToPx(2).toFloat() // Rounded corners

        backgroundDrawable.setStroke(
            borderWidthConfig?.let { DimensionUtils.dpToPx(it) } ?: 0,
            borderColorConfig?.color?.let { p_2.i1(it) } ?: context.getColor(R.color.transparent)
        )

        val rippleDrawable = RippleDrawable(rippleColor, backgroundDrawable, null)
        (binding.primaryView as FrameLayout).background = rippleDrawable

        productCellTagConfig.fontColor?.color?.let {
            (binding.trailingView as TextView).setTextColor(p_2.i1(it))
        }
        productCellTagConfig.fontSize?.let {
            (binding.trailingView as TextView).textSize = it.toInt().toFloat()
        }
        productCellTagConfig.fontType?.let {
            val font = (typefaces as TypefaceRepository).getTypeface(it)
            font?.let {
                (binding.trailingView as TextView).typeface = font
            }
        }
        // Vertical padding is half the horizontal padding: if dpToPx returns 16, left and right
        // get 16 px and top and bottom get 8 px.
        productCellTagConfig.padding?.let { DimensionUtils.dpToPx(it.toInt()) }?.let {
            (binding.trailingView as TextView).setPadding(it, it/2, it,it/2)
        }

        (binding.trailingView as TextView).text = productCellTagConfig.title
    }
}
