/*
 * Builds a search bar. It inflates its layout, requires every child view, and wraps them in a
 * binding. It then wires the query hint from the theme, a key listener, a clear action and the
 * bookmark button's visibility. Binding fields are read back by casting each one to the view type
 * its caller expects. A homepage label theme can later restyle the field's background, box, text
 * and direction, and this does nothing until the binding exists.
 */
package com.dorravex.ui.views.searchbar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import app.di.InfoConfigRepository2
import app.navigation.Router
import app.product2.VennConfig
import app.search.SearchKeyListener
import app.ui.binding.AddressFormBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dorravex.kaiia.R
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.ui.views.AccountToolbarButtonView
import com.dorravex.ui.views.BasketToolbarButtonView
import com.dorravex.ui.views.BookmarkToolbarButtonView
import kotlin.jvm.internal.p_2
import rg.ViewFinder
import ui.product.cell.BaseCardView
import io.reactivex.rxjava3.disposables.CompositeDisposable

class SearchBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseCardView(context, attrs) {

    lateinit var router: Router
    lateinit var vennConfig: VennConfig

    private val subscriptions = CompositeDisposable()

    internal var binding: AddressFormBinding? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_search_bar, this, false)
        addView(view)

        // fails when a child view required by the layout is missing
        fun requireChild(id: Int): View = ViewFinder.findChildViewById(id, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each cast throws a ClassCastException if the layout holds a different view type under
        // that id.
        val accountToolbarButtonView = requireChild(R.id.accountToolbarButtonView) as AccountToolbarButtonView
        val basketToolbarEndButtonView = requireChild(R.id.basketToolbarEndButtonView) as BasketToolbarButtonView
        val bookmarkToolbarButtonView = requireChild(R.id.bookmarkToolbarButtonView) as BookmarkToolbarButtonView
        val clearSearchButton = requireChild(R.id.clearSearchButton) as ImageView
        val root = view as ConstraintLayout
        val endMarginBarrier = requireChild(R.id.endMarginBarrier) as Barrier
        val logoImageView = requireChild(R.id.logoImageView) as ImageView
        val minimumEndMargin = requireChild(R.id.minimumEndMargin)
        val searchBarModule = requireChild(R.id.searchBarModule) as LinearLayout
        val searchIconView = requireChild(R.id.searchIconView) as ImageView
        val searchQueryEditText = requireChild(R.id.searchQueryEditText) as TextInputEditText
        val searchQueryInputLayout = requireChild(R.id.searchQueryInputLayout) as TextInputLayout
        val bottomBorder = requireChild(R.id.view_search_bar_bottom_border)

        // The arguments are positional, and later code picks views out of binding fields by cast,
        // so changing this order changes which view each field holds.
        binding = AddressFormBinding(
            root,
            accountToolbarButtonView,
            basketToolbarEndButtonView,
            bookmarkToolbarButtonView,
            clearSearchButton,
            root,
            endMarginBarrier,
            logoImageView,
            minimumEndMargin,
            searchBarModule,
            searchIconView,
            searchQueryEditText,
            searchQueryInputLayout,
            bottomBorder,
        )
        // SRC_ATOP tints the field's existing background with the toolbar widget colour; a field
        // without a background is skipped.
        searchQueryEditText.background?.setColorFilter(context.getColor(R.color.toolbarWidgetColor), PorterDuff.Mode.SRC_ATOP)

        (vennConfig as InfoConfigRepository2).getTheme2().let { theme ->
            theme.searchPlaceholder?.let { (binding?.separator as TextInputEditText?)?.hint = it }
        }

        (binding?.save as ImageView?)?.setOnClickListener { (binding?.centerSpinner as TextInputEditText?)?.text?.clear() }

        (binding?.separator as TextInputEditText?)?.setOnKeyListener(SearchKeyListener(this))

        (binding?.admin_warning_bg_override as BookmarkToolbarButtonView?)?.findViewById<View>(R.id.bookmarkToolbarButtonLayout)?.apply {
            // The resource flag can only force the bookmark layout to show; a layout that is
            // already visible stays visible even when the flag is false.
            val isVisible = visibility == View.VISIBLE || resources.getBoolean(R.bool.show_search_and_wishlist)
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /** The bar's navigation views (the homepage shows its start logo); null before the bar is built. */
    val searchBarNavigation: SearchBarNavigation?
        get() = binding?.let { SearchBarNavigation(it.actionView) }

    /** The homepage's theme for the search field, applied when it is set. */
    var homePageThemeStyle: LabelTheme? = null
        /**
         * The JVM name keeps this setter from clashing with the setHomePageThemeStyle(LabelTheme)
         * method, which has the same signature.
         */
        @JvmName("applyHomePageThemeStyle")
        set(value) {
            field = value
            // Setting null only clears the stored value; styling already applied stays in place.
            value?.let { setHomePageThemeStyle(it) }
        }

    override fun onDetachedFromWindow() {
        subscriptions.a()
        super.onDetachedFromWindow()
    }

    /**
     * Returns without change if binding or row is null. Corner radii are used as raw pixels, so a
     * cornerRadius of 12 gives 12 px on the row background and on all four box corners.
     */
    fun setHomePageThemeStyle(textFieldTheme: LabelTheme) {
        val view = binding?.row ?: return
        val shapeDrawable = GradientDrawable().apply {
            setColor(p_2.i1(textFieldTheme.backgroundColor))
            cornerRadius = textFieldTheme.borderStyle.cornerRadius.toFloat()
        }

        view.background = shapeDrawable
        val textFieldContainerView = binding?.loading as TextInputLayout?
        textFieldContainerView?.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        textFieldContainerView?.apply {
            isHintEnabled = false
            this.setStartIconScaleType(ImageView.ScaleType.FIT_XY)
            boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_NONE
            boxStrokeWidth = textFieldTheme.borderStyle.width
            setBoxStrokeColorStateList(ColorStateList.valueOf(p_2.i1(textFieldTheme.borderStyle.color)))
            setBoxCornerRadii(textFieldTheme.borderStyle.cornerRadius.toFloat(), textFieldTheme.borderStyle.cornerRadius.toFloat(), textFieldTheme.borderStyle.cornerRadius.toFloat(), textFieldTheme.borderStyle.cornerRadius.toFloat())

            val textStyle = textFieldTheme.textStyle
            (binding?.separator as TextInputEditText?)?.setTextColor(p_2.i1(textStyle.textColor))
            (binding?.separator as TextInputEditText?)?.setTextSize(textStyle.fontSize.toFloat())
            (binding?.separator as TextInputEditText?)?.setPadding(DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE, 8)
            (binding?.separator as TextInputEditText?)?.setBackgroundColor(p_2.i1(textFieldTheme.backgroundColor))
        }

        // Only right-to-left layouts are changed; left-to-right keeps whatever the layout set.
        val isRTL = view.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        if (isRTL) {
            (binding?.loading as TextInputLayout?)?.setTextDirection(View.TEXT_DIRECTION_LOCALE)
            (binding?.separator as TextInputEditText?)?.setTextDirection(View.TEXT_DIRECTION_LOCALE)
            (binding?.loading as TextInputLayout?)?.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE)
            (binding?.separator as TextInputEditText?)?.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE)
            (binding?.separator as TextInputEditText?)?.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START)
        }
    }

    companion object {
        /**
         * Zero padding for the query field's start, top and end.
         */
        const val DEFAULT_VALUE = 0
    }
}
