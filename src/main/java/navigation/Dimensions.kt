package navigation

import app.navigation.DimensionUtils

/** [dp] density-independent pixels in whole screen pixels. */
fun dpToPx(dp: Int): Int = DimensionUtils.dpToPx(dp)
