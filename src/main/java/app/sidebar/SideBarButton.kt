/*
 * Builds one side-bar entry: a frame that inflates view_side_bar_button, binds its icon, title and
 * selection views into a ProductCornerBinding, and styles them from vennConfig. Construction reads
 * the theme gradient and the split-parent style and ends in the unselected state. Afterwards,
 * callers drive setIcon, setTitle, applyStyle and setIsSelected, which all write to the same
 * binding.
 */
package app.sidebar

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.image.ImageLoaders
import app.image.request.ImageRequestBuilder
import app.product2.VennConfig
import app.ui.binding.ProductCornerBinding
import app.ui.binding.newProductTag
import app.ui.binding.onSaleTag
import app.ui.binding.outOfStockTag
import app.util.view.ViewLookup
import app.view.inject.InjectableFrameLayout
import com.dorravex.kaiia.R
import com.dorravex.model.shared.ColorConfig
import kotlin.jvm.internal.p_2

class SideBarButton(context: Context) : InjectableFrameLayout(context, null, 0, 0, 14) {
    lateinit var vennConfig: VennConfig
    private lateinit var binding: ProductCornerBinding

    init {
        // Inflating against this with attachToRoot false gives the root layout params from this
        // parent, and addView then attaches it once.
        val view = LayoutInflater.from(this.context).inflate(R.layout.view_side_bar_button, this, false)
        addView(view)
        // Bind the child views, failing with the id of the first one that is missing
        binding = run {
            var missingId = R.id.categoryIconImageView
            val iconView = ViewLookup.findView(R.id.categoryIconImageView, view) as ImageView?
            if (iconView != null) {
                missingId = R.id.categoryTitleTextView
                val titleView = ViewLookup.findView(R.id.categoryTitleTextView, view) as TextView?
                if (titleView != null) {
                    // The root must be a ConstraintLayout or the cast throws.
                    val layout = view as ConstraintLayout
                    missingId = R.id.selectedSideBarView
                    val selectedView = ViewLookup.findView(R.id.selectedSideBarView, view)
                    if (selectedView != null) {
                        return@run ProductCornerBinding(layout, iconView, titleView, layout, selectedView, 3)
                    }
                }
            }
            // missingId holds the last id tried, so the message names the first lookup that came
            // back null, e.g. categoryTitleTextView when only the icon was found.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        // vennConfig is lateinit, so it has to be assigned before this block runs or Kotlin throws
        // UninitializedPropertyAccessException.
        val gradient: List<ColorConfig>? = vennConfig.cheapSafeTheme.splitParentSelectedViewGradient
        gradient?.let {
            // Colours run top to bottom in list order. The drawable goes on outOfStockTag, which
            // setIsSelected shows only when selected.
            val gradientDrawable = GradientDrawable()
            gradientDrawable.apply {
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                colors = it.map { config -> p_2.i1(config.color) }.toIntArray()
            }
            binding.outOfStockTag.background = gradientDrawable
        }
        vennConfig.safeConfig.splitParentStyle?.let { styleType ->
            this.applyStyle(styleType)
        }
        setIsSelected(false)
    }

    /**
     * setIcon loads into newProductTag and setTitle writes to component, so this picks which of
     * them show: imageOnly gives the icon alone, image gives both, and any other string gives the
     * title alone.
     */
    fun applyStyle(splitParentStyle: String) {
        when (splitParentStyle) {
            "imageOnly" -> {
                binding.newProductTag.visibility = View.VISIBLE
                binding.component.visibility = View.GONE
            }

            "image" -> {
                binding.newProductTag.visibility = View.VISIBLE
                binding.component.visibility = View.VISIBLE
            }

            else -> {
                binding.newProductTag.visibility = View.GONE
                binding.component.visibility = View.VISIBLE
            }
        }
    }

    fun setIcon(iconUrl: String) {
        // The request is queued, so the icon appears only once loading completes.
        val imageView = binding.newProductTag as ImageView
        val imageLoader = ImageLoaders.imageLoader(imageView.context)
        val requestBuilder = ImageRequestBuilder(imageView.context)
        requestBuilder.data = iconUrl
        requestBuilder.target(imageView)
        imageLoader.enqueue(requestBuilder.build())
    }

    /**
     * When the matching theme colour is null, the background of onSaleTag keeps whatever an
     * earlier call set.
     */
    fun setIsSelected(isSelected: Boolean) {
        if (isSelected) {
            vennConfig.cheapSafeTheme.splitParentSelectedItemBackgroundColor?.let {
                binding.onSaleTag.setBackgroundColor(p_2.i1(it.color))
            }
            binding.outOfStockTag.visibility = View.VISIBLE
            (binding.component as TextView).setTextColor(context.getColor(R.color.black))
        } else {
            vennConfig.cheapSafeTheme.splitParentItemBackgroundColor?.let {
                binding.onSaleTag.setBackgroundColor(p_2.i1(it.color))
            }
            binding.outOfStockTag.visibility = View.GONE
            (binding.component as TextView).setTextColor(context.getColor(R.color.lightGrey))
        }
    }

    fun setTitle(title: String) {
        (binding.component as TextView).text = title
    }

    /**
     * Clicks are wired to binding.onSaleTag instead of this frame.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        binding.onSaleTag.setOnClickListener(listener)
    }
}
