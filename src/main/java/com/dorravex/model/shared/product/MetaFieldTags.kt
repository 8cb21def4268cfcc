/*
 * Holds one key paired with a value that may be null.
 */
package com.dorravex.model.shared.product

public data class MetaFieldTags(
    public val key: String,
    public val value: String?,
)
