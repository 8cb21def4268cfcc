/*
 * Hosts an outfit picker layout and fills it from one Product. The init block inflates the layout,
 * looks up every required child and builds the binding, so construction fails with a
 * NullPointerException if any child is missing. setupWithProduct then sets the texts, scales the
 * image area, loads the first product image asynchronously, sets up the category row when
 * configured and hands the variation names to the view's lifecycle scope. The injected fields must
 * be populated before setupWithProduct runs, because it reads vennConfig and
 * imagePreferenceContext and an unset lateinit throws.
 */
package app.outfit

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.prefs.ScreenOrigin
import app.filter.paging.ProductPagesRepository
import app.plp.getImagesConfigWith as imageConfigs
import app.product2.VennConfig
import app.ui.binding.AddressViewBinding
import app.ui.views.applyHeightMultiplier
import app.ui.views.viewLifecycleScope
import app.view.inject.InjectableFrameLayout
import coil.request.ImageRequest
import com.dorravex.android.ui.module.widget.VCategoryRow
import com.dorravex.kaiia.R
import com.dorravex.model.api.product.Product
import com.dorravex.model.shared.ImagePreferenceContext
import javax.inject.Inject
import v8.ImageRequestSize

class OutfitPickerView(context: Context) : InjectableFrameLayout(context, null, 0, 0, 22) {
    @Inject lateinit var vennConfig: VennConfig
    @Inject lateinit var productsService: ProductPagesRepository
    @Inject lateinit var imagePreferenceContext: ImagePreferenceContext
    /**
     * Assigned only at the end of init, so it is readable only once every child lookup has
     * succeeded.
     */
    internal lateinit var binding: AddressViewBinding

    init {
        // Inflated with attachToRoot false so this view still supplies the layout params, and then
        // added explicitly as the single child.
        val root = LayoutInflater.from(context).inflate(R.layout.view_outfit_picker, this, false)
        addView(root)
        // Child views are looked up in layout order; the first missing one aborts the binding.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
        val moreOutfitsCategoryRow =
            ViewBindings.findChildViewById<VCategoryRow>(root, R.id.moreOutfitsCategoryRow)
                ?: throw missingView(R.id.moreOutfitsCategoryRow)
        val moreOutfitsTitleTextView =
            ViewBindings.findChildViewById<TextView>(root, R.id.moreOutfitsTitleTextView)
                ?: throw missingView(R.id.moreOutfitsTitleTextView)
        val outfitImageConstraintLayout =
            ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.outfitImageConstraintLayout)
                ?: throw missingView(R.id.outfitImageConstraintLayout)
        val outfitImageView =
            ViewBindings.findChildViewById<ImageView>(root, R.id.outfitImageView)
                ?: throw missingView(R.id.outfitImageView)
        val outfitPickerProductsContainerLayout =
            ViewBindings.findChildViewById<LinearLayout>(root, R.id.outfitPickerProductsContainerLayout)
                ?: throw missingView(R.id.outfitPickerProductsContainerLayout)
        val outfitSubtitleTextView =
            ViewBindings.findChildViewById<TextView>(root, R.id.outfitSubtitleTextView)
                ?: throw missingView(R.id.outfitSubtitleTextView)
        val outfitTitleTextView =
            ViewBindings.findChildViewById<TextView>(root, R.id.outfitTitleTextView)
                ?: throw missingView(R.id.outfitTitleTextView)
        // The layout root must be a LinearLayout; any other root type makes this cast throw.
        binding = AddressViewBinding(root as LinearLayout,
            moreOutfitsCategoryRow,
            moreOutfitsTitleTextView,
            outfitImageConstraintLayout,
            outfitImageView,
            outfitPickerProductsContainerLayout,
            outfitSubtitleTextView,
            outfitTitleTextView
        )
    }

    fun setupWithProduct(product: Product) {
        binding.outfitTitleTextView.text = product.name
        binding.outfitSubtitleTextView.text = product.description

        // The image view's height inside the constraint layout is scaled by the configured
        // multiplier each time a product is set.
        binding.outfitImageConstraintLayout.applyHeightMultiplier(R.id.outfitImageView, vennConfig.getInfoConfig().heightMultiplier)

        // Only the first image config is used; an empty list or a null url skips loading and
        // leaves the previous image in place.
        val imageUrl = product.imageConfigs(imagePreferenceContext, ScreenOrigin.PDP, vennConfig, false)
            .getOrNull(0)?.url
        if (imageUrl != null) {
            val imageView = binding.outfitImageView
            val imageLoader = k8.a_2.q(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
            request.data(imageUrl)
            request.target(imageView)
            ImageRequestSize.fromText(request, "500")
            // enqueue returns immediately, and the image reaches the target view later.
            imageLoader.enqueue(request.build())
        }

        // With no configured outfit category the row is not set up again and keeps whatever it
        // showed before.
        vennConfig.getInfoConfig().outfitCategoryId?.let { categoryId ->
            binding.moreOutfitsCategoryRow.setup(categoryId, product.id)
        }
        // Names keep the order of product.variations.
        val variationNames = product.variations.map { it.variationName }
        viewLifecycleScope().a(InteractionListener(this, variationNames, null))
    }
}
