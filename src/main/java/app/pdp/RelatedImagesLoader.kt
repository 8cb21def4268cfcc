package app.pdp

import app.category.worker.ImageCarouselImageConfig
import com.dorravex.android.ui.pdp.ModularProductViewModel
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.vlayout.VImageCarousel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref

class RelatedImagesLoader(
    private val productState: ProductState,
    private val viewModel: ModularProductViewModel,
    private val sourceHolder: Ref.ObjectRef<Map<String, List<ImageCarouselImageConfig>>>,
    private val moduleConfig: ModuleConfig,
    private val carouselInput: VImageCarousel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a related category, the holder keeps its previous contents.
        val categoryId = productState.relatedCategoryId ?: return
        // A failed request leaves the carousel empty.
        val products = try {
            viewModel.apiClient.fetchFiltered(categoryId, 20, null).orEmpty()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emptyList()
        }
        // Maps this module's uuid to one carousel image per product that has images, in fetch order. Each image
        // links to its product and shows that product's first image. Width is 0 when the carousel
        // sets none.
        sourceHolder.element = mapOf(
           moduleConfig.uuid to products.indices.filter { products[it].images.isNotEmpty() }.mapTo(mutableListOf()) { i ->
               ImageCarouselImageConfig(
                   imageWidth = carouselInput.imageWidth ?: 0,
                   linkConfig = LinkConfig(
                       action = "product",
                       screen = products[i].id
                   ),
                   imageUrl = products[i].images.first().url,
                   config = carouselInput
               )
           }
       )
    }
}
