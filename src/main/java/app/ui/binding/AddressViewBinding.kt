/*
 * Works as four bindings in one. Each secondary constructor takes one layout's views and assigns
 * only its own lateinit fields, plus the shared rootView that getRoot returns. The category row
 * and brands constructors share two fields, recyclerView and titleTextView. In the companion, bind
 * builds the brands variant and inflate builds the address-form variant, both by looking up
 * required children by id. The outfit picker and category row variants are built by calling their
 * constructors directly. productsContainer and shippingSwitch are getter aliases for fields.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.dorravex.android.ui.account.AddressView
import com.dorravex.android.ui.module.widget.VCategoryRow
import com.dorravex.kaiia.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar

/**
 * One view binding for four layouts: the outfit picker (view_outfit_picker), the vertical category
 * row (view_v_category_row), the billing/shipping address form (view_billing_shipping_address,
 * through [inflate]) and the brands list screen (fragment_brands, through [bind]). Each constructor
 * fills the views of its own layout; reading a view of another layout throws, as it is never set.
 */
class AddressViewBinding : ViewBinding {
    /**
     * Every constructor sets this, so unlike the lateinit fields it is always initialised. It is
     * typed View because the roots differ: LinearLayout, ConstraintLayout or CoordinatorLayout.
     */
    private val rootView: View

    /**
     * Outfit picker fields, set only by the first constructor.
     */
    lateinit var moreOutfitsCategoryRow: VCategoryRow
    lateinit var moreOutfitsTitleTextView: TextView
    lateinit var outfitImageConstraintLayout: ConstraintLayout
    lateinit var outfitImageView: ImageView
    lateinit var outfitPickerProductsContainerLayout: LinearLayout
    lateinit var outfitSubtitleTextView: TextView
    lateinit var outfitTitleTextView: TextView

    /**
     * Category row fields, set by the second constructor. The brands constructor also sets
     * recyclerView and titleTextView.
     */
    lateinit var composeView: ComposeView
    lateinit var progressBar: ProgressBar
    lateinit var recyclerView: RecyclerView
    lateinit var container: ConstraintLayout
    lateinit var subtitleTextView: TextView
    lateinit var titleTextView: TextView
    lateinit var topBarrier: Barrier

    /**
     * Address form fields, set only by the third constructor, which inflate uses.
     */
    lateinit var billingAddressTitleTextView: TextView
    lateinit var billingAddressSummaryTextView: TextView
    lateinit var billingAddressView: AddressView
    lateinit var shippingAddressIsTheSameSwitch: Switch
    lateinit var shippingSectionLayout: LinearLayout
    lateinit var shippingAddressTitleTextView: TextView
    lateinit var shippingAddressView: AddressView

    /**
     * Brands screen fields, set only by the fourth constructor, which bind uses.
     */
    lateinit var appBarLayout: AppBarLayout
    lateinit var toolbar: MaterialToolbar

    /** The outfit's product cards container, under the name the outfit's product loader reads. */
    val productsContainer: LinearLayout
        get() = outfitPickerProductsContainerLayout

    /** The "shipping is the same as billing" switch, under the name its listener reads. */
    val shippingSwitch: Switch
        get() = shippingAddressIsTheSameSwitch

    /**
     * Outfit picker variant. The address form constructor also takes a LinearLayout root, so the
     * overloads are told apart from the second parameter on (VCategoryRow versus TextView).
     */
    constructor(
        rootView: LinearLayout,
        moreOutfitsCategoryRow: VCategoryRow,
        moreOutfitsTitleTextView: TextView,
        outfitImageConstraintLayout: ConstraintLayout,
        outfitImageView: ImageView,
        outfitPickerProductsContainerLayout: LinearLayout,
        outfitSubtitleTextView: TextView,
        outfitTitleTextView: TextView,
    ) {
        this.rootView = rootView
        this.moreOutfitsCategoryRow = moreOutfitsCategoryRow
        this.moreOutfitsTitleTextView = moreOutfitsTitleTextView
        this.outfitImageConstraintLayout = outfitImageConstraintLayout
        this.outfitImageView = outfitImageView
        this.outfitPickerProductsContainerLayout = outfitPickerProductsContainerLayout
        this.outfitSubtitleTextView = outfitSubtitleTextView
        this.outfitTitleTextView = outfitTitleTextView
    }

    /**
     * Category row variant, the only constructor with a ConstraintLayout root.
     */
    constructor(
        rootView: ConstraintLayout,
        composeView: ComposeView,
        progressBar: ProgressBar,
        recyclerView: RecyclerView,
        container: ConstraintLayout,
        subtitleTextView: TextView,
        titleTextView: TextView,
        topBarrier: Barrier,
    ) {
        this.rootView = rootView
        this.composeView = composeView
        this.progressBar = progressBar
        this.recyclerView = recyclerView
        this.container = container
        this.subtitleTextView = subtitleTextView
        this.titleTextView = titleTextView
        this.topBarrier = topBarrier
    }

    /**
     * Address form variant; the switch stored here is also what shippingSwitch returns.
     */
    constructor(
        rootView: LinearLayout,
        billingAddressTitleTextView: TextView,
        billingAddressSummaryTextView: TextView,
        billingAddressView: AddressView,
        shippingAddressIsTheSameSwitch: Switch,
        shippingSectionLayout: LinearLayout,
        shippingAddressTitleTextView: TextView,
        shippingAddressView: AddressView,
    ) {
        this.rootView = rootView
        this.billingAddressTitleTextView = billingAddressTitleTextView
        this.billingAddressSummaryTextView = billingAddressSummaryTextView
        this.billingAddressView = billingAddressView
        this.shippingAddressIsTheSameSwitch = shippingAddressIsTheSameSwitch
        this.shippingSectionLayout = shippingSectionLayout
        this.shippingAddressTitleTextView = shippingAddressTitleTextView
        this.shippingAddressView = shippingAddressView
    }

    /**
     * Brands screen variant. titleTextView and recyclerView land in the same fields the category
     * row uses, so code reading them cannot tell which layout is bound.
     */
    constructor(
        rootView: CoordinatorLayout,
        appBarLayout: AppBarLayout,
        toolbar: MaterialToolbar,
        titleTextView: TextView,
        recyclerView: RecyclerView,
    ) {
        this.rootView = rootView
        this.appBarLayout = appBarLayout
        this.toolbar = toolbar
        this.titleTextView = titleTextView
        this.recyclerView = recyclerView
    }

    /**
     * Returns whichever root the chosen constructor stored.
     */
    override fun getRoot(): View = rootView

    /**
     * Factories for the two variants that are built from a layout by id.
     */
    companion object {
        /**
         * Looks up a required child by id anywhere under the receiver. A missing id throws
         * NullPointerException whose message is the id's resource name from the view's resources.
         */
        private fun <T : View> View.child(id: Int): T = ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        /** Binds the brands list screen (fragment_brands). */
        @JvmStatic
        fun bind(view: View): AddressViewBinding = AddressViewBinding(
            view as CoordinatorLayout,
            view.child<AppBarLayout>(R.id.appBarLayout),
            view.child<MaterialToolbar>(R.id.toolbar),
            view.child<TextView>(R.id.titleTextView),
            view.child<RecyclerView>(R.id.recyclerView),
        )

        /** Inflates and binds the billing/shipping address form (view_billing_shipping_address). */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AddressViewBinding {
            // Inflated with attachToParent false, so the root's layout params are still resolved
            // against parent but the view is not added yet.
            val view = inflater.inflate(R.layout.view_billing_shipping_address, parent, false)
            // Adds the view by hand when asked; with a null parent nothing is attached even if
            // attachToParent is true.
            if (attachToParent) parent?.addView(view)
            // The cast requires a LinearLayout root. Each child lookup throws if its id is
            // missing, so a partly bound object is never returned.
            return AddressViewBinding(
                view as LinearLayout,
                view.child<TextView>(R.id.billingAddressTitleTextView),
                view.child<TextView>(R.id.billingAddressSummaryTextView),
                view.child<AddressView>(R.id.billingAddressView),
                view.child<Switch>(R.id.shippingAddressIsTheSameSwitch),
                view.child<LinearLayout>(R.id.shippingSectionLayout),
                view.child<TextView>(R.id.shippingAddressTitleTextView),
                view.child<AddressView>(R.id.shippingAddressView),
            )
        }
    }
}
