package v8

import coil.request.ImageRequest

/** The decoded size of an image request, which its callers pass as text ("300"). */
object ImageRequestSize {
    /** Caps the decoded size at the given pixel count; text that is no number leaves it unset. */
    @JvmStatic
    fun fromText(builder: ImageRequest.Builder, size: String) {
        size.toIntOrNull()?.let { builder.size(it) }
    }
}
