package app.outfit

import app.compose.ComposableLambdas
import app.plp.getImagesConfigWith
import app.prefs.ScreenOrigin
import app.product2.VennConfig
import app.ui.binding.CardButtonBinding
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorravex.model.api.product.Product
import com.dorravex.model.shared.ImageConfig
import com.dorravex.model.shared.ImagePreferenceContext

/** The product's images in the order the screen shows them (Product.getImagesConfigWith). */
internal fun ComposableLambdas.imageConfigsFor(
    product: Product,
    imagePreferenceContext: ImagePreferenceContext,
    screenOrigin: ScreenOrigin,
    vennConfig: VennConfig,
    shouldPreferProductImage: Boolean,
): List<ImageConfig> = product.getImagesConfigWith(imagePreferenceContext, screenOrigin, vennConfig, shouldPreferProductImage)

/** The outfit card's image frame (productImageConstraintLayout), the binding's constraint layout. */
internal val CardButtonBinding.productImageConstraintLayout: ConstraintLayout
    get() = root
