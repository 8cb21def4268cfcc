/*
 * Holds a serializable search payload whose three accessors each choose, by whether query is null
 * or empty, between query-specific lists and the popular or recommended defaults.
 */
package com.dorravex.model.api

import com.dorravex.model.api.product.Product
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing keys decode to empty lists or null.
 */
@Serializable
data class SmartSearchDataResponse(
    val popularSearches: List<String> = emptyList(),
    val searchSuggestions: List<String> = emptyList(),
    val popularCategories: List<Category> = emptyList(),
    val categoryResults: List<Category> = emptyList(),
    val productRecommendations: List<Product> = emptyList(),
    val searchResults: List<Product> = emptyList(),
    val query: String? = null,
    val totalProducts: String? = null
) {
    /**
     * An empty query string counts as no query, so "" returns popularCategories.
     */
    fun returnCategoryList(): List<Category> {
        return if (!query.isNullOrEmpty()) {
            categoryResults
        } else {
            popularCategories
        }
    }

    fun returnSearchList(): List<String> {
        return if (!query.isNullOrEmpty()) {
            searchSuggestions
        } else {
            popularSearches
        }
    }

    fun returnSearchResult(): List<Product> {
        return if (!query.isNullOrEmpty()) {
            searchResults
        } else {
            productRecommendations
        }
    }
}
