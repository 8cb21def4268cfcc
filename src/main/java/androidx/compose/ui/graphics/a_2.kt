package androidx.compose.ui.graphics

/** The shrunk names of the colour builders (ColorKt) that the app's code calls; a colour is its packed Long value. */
object a_2 {
    /** Color(argb) for an ARGB int. */
    @JvmStatic fun c(argb: Int): Long = Color(argb).value.toLong()

    /** Color(argb) for an ARGB value held in a Long. */
    @JvmStatic fun d(argb: Long): Long = Color(argb).value.toLong()

    /** Modifier.graphicsLayer(block). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun k(modifier: androidx.compose.ui.Modifier, block: Function1<*, *>): androidx.compose.ui.Modifier =
        modifier.graphicsLayer(block as GraphicsLayerScope.() -> Unit)
}
