/*
 * Pairs one grid image URL with its optional link.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.theme.base.LinkConfig

data class VCustomImageGridItem (
	val imageUrl: String,
	val link: LinkConfig? = null
)
