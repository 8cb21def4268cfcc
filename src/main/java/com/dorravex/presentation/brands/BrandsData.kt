package com.dorravex.presentation.brands

import app.brands.list.BrandsListItem
import app.brands.list.SectionItem
import app.product2.VennConfig

/**
 * The brands screen's content: one page per brand tab, the tab's title mapped to the page's rows,
 * in tab order, with the config the pages are styled from.
 */
data class BrandsData(
    val vennConfig: VennConfig?,
    val pages: Map<String, List<BrandsListItem>>,
) {
    /** The pages in tab order, each with the letters of its sections as the fast scroller shows them. */
    val brands: List<BrandsPage>
        get() = pages.map { (title, rows) -> BrandsPage(title, rows.filterIsInstance<SectionItem>().map { it.text }) }
}

/** One page of the brands screen: its tab title and the letters of its sections. */
data class BrandsPage(val title: String, val items: List<String>)
