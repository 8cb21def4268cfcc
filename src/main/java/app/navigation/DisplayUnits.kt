package app.navigation

/** This many dp in pixels, on the device's display density. */
val Float.toPx: Float
    get() = DimensionUtils.dpToPx(this)
