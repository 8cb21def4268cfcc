package app.navigation

/** This many density-independent pixels in pixels of the screen (DimensionUtils.dpToPx). */
fun Int.dpToPx(): Int = DimensionUtils.dpToPx(this)
