/*
 * Measures text in a given style by building a paragraph limited to maxLines and packing two of
 * its measurements into one Long.
 */
package app.ui.compose3

object TextLineMetrics {

    /**
     * Ten capital H characters form one sample line.
     */
    val sampleText: String = "H".repeat(10)

    fun measureLineHeight(
        style: k2.a0_2,
        density: x2.b,
        fontFamilyResolver: p2.r_2,
        text: String,
        maxLines: Int
    ): Long {
        val paragraph = jg.a_2.T(
            text,
            style,
            jg.a_2.p(0, 0, 15),
            density,
            fontFamilyResolver,
            ow.l0_2.a,
            maxLines,
            64
        )
        // Both values pass through e1_2.p0 before rg.d_2.b combines them.
        return rg.d_2.b(
            e1_2.p0(paragraph.a.b()),
            e1_2.p0(paragraph.b())
        )
    }
}
