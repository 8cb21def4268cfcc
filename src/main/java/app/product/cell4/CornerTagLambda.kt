/*
 * Draws a product's corner tag as a three-argument lambda: invoke forwards to renderCornerTag,
 * which checks the change bits and then either returns early or calls
 * CornerTagComposables.ProductCornerTag. With layoutId 4 the tag gets a modifier built from the
 * scope and the tag's alignment. With any other layoutId it gets a plain Modifier and the scope is
 * never read.
 */
package app.product.cell4

import androidx.compose.ui.Modifier
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.product.CornerTag
import datacenter.CornerTagComposables
import i0.y_2
import kotlin.jvm.internal.Lambda
import util.EmptySerializers
import app.compose.z_2
import app.functional.l_2

/**
 * Renders a corner tag inside a constrained box; layout 4 aligns it by the tag's alignment.
 */
class CornerTagLambda(
    val cornerTag: CornerTag,
    val productState: ProductState,
    val layoutId: Int,
) : Lambda<Unit>(3), l_2<y_2, y0.j_2?, Int, Unit> {
    fun renderCornerTag(
        scope: y_2,
        composer: y0.j_2?,
        changed: Int,
    ) {
        when (layoutId) {
            4 -> {
                // Change mask: skip when the scope did not change and recomposition may be skipped
                val dirty =
                    if ((changed and 0xe) == 0) {
                        // A zero in the low three bits means the caller left the scope's bits
                        // empty, so they are set to 4 or 2 from the composer's g result; for
                        // example, changed 16 with g false gives 18.
                        changed or (if ((composer as z_2).g(scope)) 4 else 2)
                    } else {
                        changed
                    }
                // The mask 0x5b keeps bits 1, 2, 8, 16 and 64, so only a result of exactly 18 (2 +
                // 16) reaches the early-return check. A 4 from g leaves bit 2 clear, so the tag is
                // rendered.
                if ((dirty and 0x5b) == 18) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                CornerTagComposables.ProductCornerTag(
                    EmptySerializers.alignedModifier(scope, cornerTag.alignment),
                    cornerTag,
                    productState,
                    composer,
                    576,
                )
            }
            else -> {
                // This branch has no scope bits to fill. The mask 0x51 keeps bits 1, 16 and 64, so
                // the early-return check needs 16 set and both 1 and 64 clear.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                CornerTagComposables.ProductCornerTag(
                    Modifier,
                    cornerTag,
                    productState,
                    composer,
                    582,
                )
            }
        }
    }

    override fun invoke(
        scope: y_2,
        composer: y0.j_2?,
        changed: Int,
    ) {
        renderCornerTag(scope, composer, changed)
    }
}
