package com.dorravex.model.api.product

/** A page of products and the cursor of the next page. */
typealias PagedProducts = ProductPage
