package common

import app.navigation.DimensionUtils

/** This many dp in whole pixels of the screen. */
val Int.dp: Int get() = DimensionUtils.dpToPx(this)

/** This many dp in whole pixels of the screen (the fraction dropped). */
val Float.dpToPx: Int get() = DimensionUtils.dpToPx(this).toInt()
