/*
 * Offers the sort choices as enum entries and maps each one to its matching KnownSortOrderId,
 * wrapped as FilterValueId.SortOrderId.
 */
package com.dorravex.model.api.filter

@Suppress("EnumEntryName")
enum class SortBy {
    Recommended,
    New,
    MostPopular,
    PriceLowHigh,
    PriceHighLow,
    Alphabetically,
    AlphabeticallyDescending,
    Date,
    DateDescending,
    ;

    /**
     * The when has no else branch, so adding an entry will not compile until it is mapped here.
     * The result's value() is the KnownSortOrderId string; for example, PriceLowHigh gives
     * PRICE_LOW_TO_HIGH.
     */
    fun toFilterValueId(): FilterValueId.SortOrderId = when (this) {
        Recommended -> FilterValueId.SortOrderId(id = KnownSortOrderId.RECOMMENDED)
        New -> FilterValueId.SortOrderId(id = KnownSortOrderId.NEW)
        MostPopular -> FilterValueId.SortOrderId(id = KnownSortOrderId.MOST_POPULAR)
        PriceLowHigh -> FilterValueId.SortOrderId(id = KnownSortOrderId.PRICE_LOW_TO_HIGH)
        PriceHighLow -> FilterValueId.SortOrderId(id = KnownSortOrderId.PRICE_HIGH_TO_LOW)
        Alphabetically -> FilterValueId.SortOrderId(id = KnownSortOrderId.ALPHABETICALLY)
        AlphabeticallyDescending -> FilterValueId.SortOrderId(id = KnownSortOrderId.ALPHABETICALLY_DESCENDING)
        Date -> FilterValueId.SortOrderId(id = KnownSortOrderId.DATE)
        DateDescending -> FilterValueId.SortOrderId(id = KnownSortOrderId.DATE_DESCENDING)
    }
}
