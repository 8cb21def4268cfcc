package dimens

import app.navigation.DimensionUtils
import kotlin.math.roundToInt

/** A theme's dp value (elevation, padding) in whole pixels on this display. */
fun dpToPx(dp: Float): Int = DimensionUtils.dpToPx(dp).roundToInt()

/** A theme's whole dp value (a corner radius) in pixels on this display. */
fun dpToPxFloat(dp: Int): Float = DimensionUtils.dpToPxFloat(dp.toFloat())
