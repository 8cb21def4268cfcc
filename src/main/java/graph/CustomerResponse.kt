package graph

/** A Storefront mutation payload (customerRecover and the like), read field by field with get(name). */
typealias CustomerResponse = storefront.StorefrontObject
