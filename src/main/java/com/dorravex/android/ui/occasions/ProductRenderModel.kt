package com.dorravex.android.ui.occasions

import com.dorravex.model.shared.product.ProductState

/** An occasion's product as the occasions screen shows it. */
typealias ProductRenderModel = ProductState
