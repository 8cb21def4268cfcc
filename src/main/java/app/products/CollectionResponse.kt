package app.products

import com.dorravex.model.api.DiscountCodeResponse

/** A discount code looked up by its handle, as VennApiClient names the response. */
typealias CollectionResponse = DiscountCodeResponse
