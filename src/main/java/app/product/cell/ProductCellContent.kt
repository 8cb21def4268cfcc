/*
 * Draws a product cell's image area inside a layout scope, then passes the same scope to a wrapped
 * content function. The image goes through ProductBadgeComposables.productImage with an image
 * lambda picked by variant. Corner tags are read from the config repository in ConfigLocals, and
 * each tag is placed at its own alignment. Only after that is the wrapped content invoked, so it
 * is composed after the image and the tags; invoke just forwards to render.
 */
package app.product.cell

import androidx.compose.foundation.layout.a_2
import badges.ProductBadgeComposables
import app.product.cell4.CornerTagLambda
import app.product.cell4.ProductImageLambda
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.CornerTag
import com.dorravex.model.theme.product.ProductCellOptions
import app.di.InfoConfigRepository2
import app.functional.TriFunction
import i0.y_2
import locals.ConfigLocals
import app.prefs.ScreenOrigin
import app.ui.product.ProductImageRenderer
import serializers.EmptySerializers
import app.util.collections.ListUtils
import androidx.compose.runtime.internal.composableLambda
import app.compose.j_2
import app.compose.z_2

class ProductCellContent(
  private val theme: ProductCellTheme?,
  private val options: ProductCellOptions,
  private val state: ProductState,
  private val callbacks: ScreenOrigin,
  private val flags: Int,
  private val content: TriFunction<y_2, j_2, Int, Unit>,
  private val variant: Int,
) : TriFunction<y_2, j_2, Int, Unit> {
  fun render(
    scope: y_2,
    composer: j_2,
    changed: Int,
  ) {
    var dirty = changed
    // When the caller's bits for scope (mask 0xe) are zero, they are filled from
    // composer.g(scope): 4 when it returns true, 2 otherwise.
    if ((dirty and 0xe) == 0) {
      dirty = dirty or (if ((composer as z_2).g(scope)) 4 else 2)
    }
    // If the masked bits equal 18 and composer.I() returns true, e0() is called and the method
    // returns before anything is drawn.
    if ((dirty and 0x5b) == 18) {
      val composerImpl = composer as z_2
      if (composerImpl.I()) {
        composerImpl.e0()
        return
      }
    }
    // Each variant has its own composition keys and image content
    val imageContent = if (variant == 0) {
      composableLambda(composer, -342154575, true, ProductImageRenderer(theme, 1))
    } else composableLambda(composer, 970235607, true, ProductImageLambda(scope, theme, 8))
    ProductBadgeComposables.productImage(null, theme?.imageSwipeConfig, options, state, callbacks, imageContent,
            composer, flags and 0xe000 or 0x31240, 1)

    val composerImpl = composer as z_2
    composerImpl.l0(if (variant == 0) 1571456698 else 1383278266)
    // Tags come from logoutManager.cornerTagsV3. An empty list draws no tags, but l0 and v(false)
    // still run as a pair around the loop.
    val cornerTags = ListUtils.asList((composerImpl.m(ConfigLocals.localConfigRepository) as
            InfoConfigRepository2).logoutManager.cornerTagsV3) as List<CornerTag>

    for (tag in cornerTags) {
      a_2.a(EmptySerializers.alignTo(scope, tag.alignment), null, false,
      if (variant == 0) composableLambda(composer, -1928244459, true, CornerTagLambda(tag, state, 5))
      else composableLambda(composer, 251961075, true, CornerTagLambda(tag, state, 7)),
      composer, 3072, 6)
    }
    composerImpl.v(false)

    // Only scope's bits from dirty are passed on, joined with flags bits moved down 15 places. For
    // example, flags 0x100000 gives 0x20.
    content.invoke(scope, composer, (dirty and 0xe) or (flags shr 15 and 0x70))
  }

  override fun invoke(
    scope: y_2,
    composer: j_2,
    changed: Int,
  ) {
    render(scope, composer, changed)
  }
}
