package com.dorravex.android.feature.blogs.blogPost

import com.dorravex.model.api.product.Product

/** One of the products an article shows (its shoppable-products metafield), as the post screen loads them. */
typealias BlogPostData = Product
