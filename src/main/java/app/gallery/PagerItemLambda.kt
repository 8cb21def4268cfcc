package app.gallery

import m0.x_2
import app.compose.j_2

class PagerItemLambda(
    private val content: (Int, j_2, Int) -> Unit,
    private val changed: Int,
    private val kind: Int
) : (x_2, Int, j_2, Int) -> Unit {

    // Forwards the page index and the relevant changed bits to the page content.
    override fun invoke(scope: x_2, page: Int, composer: j_2, flags: Int) {
        when (kind) {
            // Bits 4–6 of flags become bits 1–3, and bits 22–24 of changed become bits 4–6. For
            // example, flags 0x30 gives 0x6.
            0 -> content.invoke(page, composer, ((flags shr 3) and 0xE) or ((this.changed shr 18) and 0x70))
            else -> content.invoke(page, composer, ((flags shr 3) and 0xE) or ((this.changed shr 18) and 0x70))
        }
    }
}
