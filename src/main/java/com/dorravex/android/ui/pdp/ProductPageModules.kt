package com.dorravex.android.ui.pdp

import app.pdp.ProductRecommendationTypes
import app.product2.VennConfig
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.RecommendationTypes

/** The product page's modules, as the config lists them. */
fun VennConfig.moduleConfigs(): List<ModuleConfig> = getInfoConfig().productPage

/** A recommendation entry's type under the name the product page reads it by. */
val ProductRecommendationTypes.recommendationType: RecommendationTypes
    get() = type
