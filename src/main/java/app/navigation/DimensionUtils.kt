package app.navigation

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * dp to pixel conversion on the device's display density (Resources.getSystem), so it needs no
 * context: 8 gives 8 pixels at mdpi, 24 at xxhdpi.
 */
object DimensionUtils {
    private val density: Float
        get() = Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * density).roundToInt()

    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * density

    @JvmStatic
    fun dpToPxFloat(dp: Float): Float = dp * density

    @JvmStatic
    fun dpToPxInt(dp: Double): Int = (dp * density).roundToInt()

    @JvmStatic
    fun dp(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun toPixels(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun convert(dp: Float): Int = (dp * density).roundToInt()
}
