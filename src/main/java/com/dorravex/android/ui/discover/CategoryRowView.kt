/*
 * Builds a clickable category row whose layout is chosen in the constructor from the configured
 * category style. There are five styles, and any other value falls back to circular rows.
 * Whichever binding is built, bindFields copies its title, clickable container, image padding view
 * and image into shared fields. The rest of the constructor styles those fields from the config
 * and theme: heights, a ripple background with rounded corners, text colour, and image padding and
 * background. A tap on the container sends the category field, which the caller sets, to the
 * router. The constructor reads vennConfig, so injection must already have happened by the time
 * this class's init block runs.
 */
package com.dorravex.android.ui.discover

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.BannerImageBinding
import app.ui.binding.CategoryCircularRowBinding
import app.ui.binding.ExpandedTextBinding
import app.ui.binding.PlainTextBinding
import app.ui.binding.TableRowsBinding
import com.dorravex.kaiia.R
import com.dorravex.model.api.Category
import com.dorravex.model.config.CategoryStyle
import app.product2.VennConfig
import app.navigation.DimensionUtils
import app.view.inject.InjectableFrameLayout
import javax.inject.Inject
import kotlin.jvm.internal.p_2
import app.di.InfoConfigRepository2
import app.ui4.AppNavigator as AppRouter
import androidx.viewbinding.ViewBinding
import injection.ViewUtils
import views.ViewFinder

/**
 * Clickable row view for a category, laid out according to the configured category style.
 */
class CategoryRowView(context: Context, attrs: AttributeSet?) : InjectableFrameLayout(context, attrs, 0, 0, 16) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Holds one of five binding types. bindFields tells them apart with safe casts.
     */
    private lateinit var binding: ViewBinding
    var category: Category? = null
    private var subChild: Boolean = false

    private lateinit var titleTextView: TextView
    private lateinit var clickableLayout: ConstraintLayout
    /**
     * The only view field that is nullable. Every use below goes through ?.let or ?., so a null
     * value skips the padding, height and background steps.
     */
    private var imagePaddingView: ConstraintLayout? = null
    private lateinit var imageView: ImageView

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var router: AppRouter

    init {
        // If vennConfig has not been injected by the time this init block runs, reading the
        // lateinit field throws.
        val categoryStyle = (vennConfig as InfoConfigRepository2).infoConfig.categoryStyle

        binding = when (categoryStyle) {
            CategoryStyle.CircularRows -> {
                val circular = CategoryCircularRowBinding.inflate(LayoutInflater.from(context), this)
                // The layout params are built from this view's own XML attributes, so the inflated
                // child takes the sizes declared for this view.
                circular.rootView.layoutParams = FrameLayout.LayoutParams(context, attrs)
                circular
            }
            CategoryStyle.Table -> {
                val view = LayoutInflater.from(context).inflate(R.layout.view_category_table_rows, this, false)
                addView(view)
                // Each required child is looked up by ID. A missing child throws here with the
                // resource name, so the failure happens at construction instead of at a later
                // access to an unset lateinit field.
                val container = ViewFinder.findChildViewById(R.id.clickableLayout, view) as ConstraintLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.clickableLayout)
                    )
                val imagePadding = ViewFinder.findChildViewById(R.id.imagePaddingView, view) as ConstraintLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.imagePaddingView)
                    )
                val image = ViewFinder.findChildViewById(R.id.imageView, view) as ImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.imageView)
                    )
                val title = ViewFinder.findChildViewById(R.id.titleTextView, view) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.titleTextView)
                    )
                // In this layout the root is a FrameLayout, and a separate clickableLayout child
                // is the container.
                val root = view as FrameLayout
                val table = TableRowsBinding(root, container, imagePadding, image, title)
                root.layoutParams = FrameLayout.LayoutParams(context, attrs)
                table
            }
            CategoryStyle.BannerImage -> {
                val view = LayoutInflater.from(context).inflate(R.layout.view_category_banner_image, this, false)
                addView(view)
                val container = ViewFinder.findChildViewById(R.id.clickableLayout, view) as ConstraintLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.clickableLayout)
                    )
                val imagePadding = ViewFinder.findChildViewById(R.id.imagePaddingView, view) as ConstraintLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.imagePaddingView)
                    )
                val image = ViewFinder.findChildViewById(R.id.imageView, view) as ImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.imageView)
                    )
                val title = ViewFinder.findChildViewById(R.id.titleTextView, view) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.titleTextView)
                    )
                val root = view as FrameLayout
                val banner = BannerImageBinding(root, container, imagePadding, image, title)
                root.layoutParams = FrameLayout.LayoutParams(context, attrs)
                banner
            }
            CategoryStyle.PlainText -> {
                val view = LayoutInflater.from(context).inflate(R.layout.view_category_plain_text, this, false)
                addView(view)
                // In the plain text layout the root is a ConstraintLayout with no separate
                // clickable child.
                val root = view as ConstraintLayout
                val imagePadding = ViewFinder.findChildViewById(R.id.imagePaddingView, view) as ConstraintLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.imagePaddingView)
                    )
                val image = ViewFinder.findChildViewById(R.id.imageView, view) as ImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.imageView)
                    )
                val title = ViewFinder.findChildViewById(R.id.titleTextView, view) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.titleTextView)
                    )
                // root is passed as both the root and the container, so the whole row is the tap
                // target and gets the ripple background.
                val plainText = PlainTextBinding(root, root, imagePadding, image, title)
                root.layoutParams = FrameLayout.LayoutParams(context, attrs)
                plainText
            }
            CategoryStyle.ExpandedText -> {
                val view = LayoutInflater.from(context).inflate(R.layout.view_category_expanded_text, this, false)
                addView(view)
                val root = view as ConstraintLayout
                val imagePadding = ViewFinder.findChildViewById(R.id.imagePaddingView, view) as ConstraintLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.imagePaddingView)
                    )
                val image = ViewFinder.findChildViewById(R.id.imageView, view) as ImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.imageView)
                    )
                // The sub item layout is only required to be present
                ViewFinder.findChildViewById(R.id.subItemLayout, view) as LinearLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.subItemLayout)
                    )
                val title = ViewFinder.findChildViewById(R.id.titleTextView, view) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.titleTextView)
                    )
                // As in the plain text style, the root doubles as the container. The sub item
                // layout is checked but not stored in the binding.
                val expandedText = ExpandedTextBinding(root, root, imagePadding, image, title)
                root.layoutParams = FrameLayout.LayoutParams(context, attrs)
                expandedText
            }
            else -> {
                // Any other style falls back to circular rows
                val circular = CategoryCircularRowBinding.inflate(LayoutInflater.from(context), this)
                circular.rootView.layoutParams = FrameLayout.LayoutParams(context, attrs)
                circular
            }
        }

        // Only the cast that matches the branch taken in the when yields a binding. That binding
        // fills the lateinit fields that the rest of the constructor reads.
        bindFields(
            t = binding as? CategoryCircularRowBinding,
            w = binding as? TableRowsBinding,
            s = binding as? BannerImageBinding,
            v = binding as? PlainTextBinding,
            u = binding as? ExpandedTextBinding
        )

        // Only for BannerImage. The multiplier is applied to the clickable layout for the image's
        // ID. A null multiplier skips this step.
        if ((vennConfig as InfoConfigRepository2).infoConfig.categoryStyle == CategoryStyle.BannerImage) {
            (vennConfig as InfoConfigRepository2).infoConfig.categoryImageHeightMultiplier?.toDouble()?.let {
                ViewUtils.applyHeightMultiplier(
                    clickableLayout,
                    imageView.id,
                    it
                )
            }
        }

        if ((vennConfig as InfoConfigRepository2).infoConfig.categoryStyle == CategoryStyle.CircularRows) {
            // The flag must be exactly true. Both null and false skip the height changes.
            if ((vennConfig as InfoConfigRepository2).theme2.applyHeightMultiplierToCategoryStyle == true) {
                imagePaddingView?.let {
                    // First sets the padding view to a fixed height of 80 dp. After that, the
                    // configured height multiplier is applied for the image's ID.
                    ViewUtils.setHeight(
                        DimensionUtils.dpToPx(80),
                        it
                    )
                }
                imagePaddingView?.let {
                    ViewUtils.applyHeightMultiplier(
                        it,
                        imageView.id,
                        (vennConfig as InfoConfigRepository2).infoConfig.heightMultiplier
                    )
                }
            }
        }

        val style = (vennConfig as InfoConfigRepository2).theme2
        val backgroundColor = style.collectionBackgroundColor.color
        val cornerRadius = style.collectionCornerRadius
        // The ripple colour is always lightGrey, whatever the theme says.
        val rippleColor = ColorStateList.valueOf(context.getColor(R.color.lightGrey))

        // Uses the theme's collection background colour, or white when it is null. A null corner
        // radius gives 0, which means square corners. A non-null radius in dp is converted to
        // pixels.
        val background = GradientDrawable().apply {
            setColor(
                if (backgroundColor != null) p_2.i1(backgroundColor) else context.getColor(R.color.white)
            )
            this.cornerRadius = if (cornerRadius != null) DimensionUtils.dpToPx(cornerRadius) else 0f
        }

        // With a null mask, the ripple is masked by the GradientDrawable content, so it follows
        // the same rounded corners.
        clickableLayout.background = RippleDrawable(rippleColor, background, null)

        // Reads category when the tap happens. If it is still null, the tap does nothing.
        clickableLayout.setOnClickListener {
            category?.let {
                router.navigateToCategory(it, subChild)
            }
        }
        // The font colour is applied without any null fallback, unlike the background colour.
        titleTextView.setTextColor(p_2.i1(style.collectionFontColor.color))

        // One dp value becomes the padding on all four sides. For example, a padding of 4 passes
        // dpToPxInt(4.0) to left, top, right and bottom.
        style.categoryImagePadding?.toDouble()?.let {
            imagePaddingView?.setPadding(
                DimensionUtils.dpToPxInt(it),
                DimensionUtils.dpToPxInt(it),
                DimensionUtils.dpToPxInt(it),
                DimensionUtils.dpToPxInt(it)
            )
        }
        // Only applied when the theme sets an image background colour and the padding view exists.
        style.categoryImageBackgroundColor?.let {
            imagePaddingView?.setBackgroundColor(p_2.i1(it.color))
        }
    }

    /**
     * Each non-null argument overwrites all four view fields. The constructor passes exactly one
     * non-null binding, so each field is set once. If no argument is non-null, the lateinit fields
     * stay unset and the next read throws.
     */
    private fun bindFields(
        t: CategoryCircularRowBinding? = null,
        w: TableRowsBinding? = null,
        s: BannerImageBinding? = null,
        v: PlainTextBinding? = null,
        u: ExpandedTextBinding? = null
    ) {
        if (t != null) {
            titleTextView = t.titleView
            clickableLayout = t.container
            imagePaddingView = t.imagePaddingView
            imageView = t.imageView
        }
        if (w != null) {
            titleTextView = w.titleView
            clickableLayout = w.container
            imagePaddingView = w.imagePaddingView
            imageView = w.imageView
        }
        if (s != null) {
            titleTextView = s.titleView
            clickableLayout = s.container
            imagePaddingView = s.imagePaddingView
            imageView = s.imageView
        }
        if (v != null) {
            titleTextView = v.titleView
            clickableLayout = v.container
            imagePaddingView = v.imagePaddingView
            imageView = v.imageView
        }
        if (u != null) {
            titleTextView = u.titleView
            clickableLayout = u.container
            imagePaddingView = u.imagePaddingView
            imageView = u.imageView
        }
    }
}
