package s3

/** The shrunk name the app's code calls AndroidX's ContextCompat by (getColor, getDrawable). */
typealias k_2 = androidx.core.content.ContextCompat
