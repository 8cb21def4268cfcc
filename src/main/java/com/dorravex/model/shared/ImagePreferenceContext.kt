package com.dorravex.model.shared

/**
 * Which product images to prefer while browsing: the alt text chosen for the discover page on
 * screen, and the handle of the collection being browsed. Product cells order their media by it.
 */
class ImagePreferenceContext {
    var altTextOfPreferredImages: String? = null
    var altTextCollectionHandlePreferredImage: String? = null
}
