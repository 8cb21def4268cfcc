package app.restock

/**
 * A lambda that does nothing.
 */
val UnitAction: () -> Unit = {}
