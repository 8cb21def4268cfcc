/*
 * Serializable bundle checkout item; decoding needs id, name and sku, since none has a default.
 */
package com.dorravex.model.api

import kotlinx.serialization.Serializable

@Serializable
data class BundleProductCheckoutItem(val id: String, val name: String, val sku: String)
