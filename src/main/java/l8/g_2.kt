package l8

/** The shrunk name of the image library's failed-load painter state (its result holds the throwable). */
typealias g_2 = coil.compose.AsyncImagePainter.State.Error
