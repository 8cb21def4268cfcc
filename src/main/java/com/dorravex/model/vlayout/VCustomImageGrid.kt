/*
 * Holds a serializable image-grid config and turns its image URLs into items, pairing each URL
 * with the link at the same index.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing JSON keys take these defaults, so an empty object gives no images, zero grid counts and
 * zero padding.
 */
@Serializable
data class VCustomImageGrid(
	@SerialName("backgroundColor")
	val backgroundColor: ColorConfig? = null,
	@SerialName("imageUrls")
	val imageUrls: List<String> = emptyList(),
	@SerialName("links")
	val links: List<LinkConfig>? = null,
	@SerialName("instagramService")
	val instagramService: String? = null,
	@SerialName("instagramServiceUsername")
	val instagramServiceUsername: String? = null,
	@SerialName("xImages")
	val xImages: Int = 0,
	@SerialName("yImages")
	val yImages: Int = 0,
	@SerialName("cellHeightMultiplier")
	val cellHeightMultiplier: Double? = null,
	@SerialName("padding")
	val padding: Int = 0,
	@SerialName("contentMode")
	val contentMode: String? = null,
) : VLayoutItemAttributes() {

	// Same padding on every side; not part of equals/hashCode/toString
	val imagePadding: Padding = Padding(padding, padding, padding, padding)

	fun generateCustomImageGridList(): List<VCustomImageGridItem> {
		// Item count follows imageUrls: three URLs and one link give one linked item and two with
		// a null link.
		return imageUrls.mapIndexed { index, url ->
			VCustomImageGridItem(imageUrl = url,  link = links?.getOrNull(index))
		}
	}
}
