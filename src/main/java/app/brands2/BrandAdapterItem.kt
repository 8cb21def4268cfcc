package app.brands2

/** A row of BrandAdapter: a section header or a brand. */
sealed class BrandAdapterItem
