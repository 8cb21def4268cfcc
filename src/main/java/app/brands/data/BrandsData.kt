package app.brands.data

/** The brands screen's pages, as the pager adapter holds them. */
typealias BrandsData = com.dorravex.presentation.brands.BrandsData
