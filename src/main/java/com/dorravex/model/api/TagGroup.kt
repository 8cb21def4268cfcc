/*
 * Plain, non-serializable holder pairing a group title with its list of tags.
 */
package com.dorravex.model.api

data class TagGroup(
    val groupTitle: String,
    val tags: List<Tag>
)
