/*
 * Elevation levels NONE(0) through XL(5), serialized by constant name.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.Serializable

@Serializable
enum class Elevation(val value: Int) {
    NONE(0),
    XS(1),
    SM(2),
    MD(3),
    LG(4),
    XL(5);

    /**
     * Prefers a non-null override, so MD.override(null) stays MD.
     */
    fun override(overrides: Elevation?) = overrides ?: this
}
