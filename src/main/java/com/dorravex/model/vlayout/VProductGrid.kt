/*
 * Serializable product grid layout attributes, holding an optional background color, product
 * limit, category and recommendation type, with two columns unless set otherwise.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.config.RecommendationTypes
import com.dorravex.model.shared.ColorConfig
import kotlinx.serialization.Serializable

@Serializable
data class VProductGrid(
    //styles
    val backgroundColor: ColorConfig? = null,
    //config
    val productLimit: Int? = null,
    val categoryId: String? = null,
    val recommendationType: RecommendationTypes? = null,
    val columnCount: Int = 2
): VLayoutItemAttributes() {
    /**
     * Falls back to 10 when productLimit is null, so a null limit gives 10 and a limit of 4 gives
     * 4.
     */
    val productLimitDefault: Int = productLimit ?: 10
}
