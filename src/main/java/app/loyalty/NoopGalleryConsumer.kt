/*
 * A singleton callback that takes a string, an int and a nullable gallery list, and ignores all
 * three.
 */
package app.loyalty

import com.dorravex.model.shared.GalleryMediaList

internal object NoopGalleryConsumer : (String, Int, GalleryMediaList?) -> Unit {
    override fun invoke(p1: String, p2: Int, p3: GalleryMediaList?) = Unit
}
