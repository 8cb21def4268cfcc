/*
 * Layout item whose content is a list of SubModuleColumn entries, read and written with
 * kotlinx.serialization.
 */
package com.dorravex.model.vlayout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When the input has no columns key, columns decodes to an empty list rather than null.
 */
@Serializable
@SerialName("VSubModule")
data class VSubModule(
    @SerialName("columns")
    val columns: List<SubModuleColumn> = emptyList(),
) : VLayoutItemAttributes()
