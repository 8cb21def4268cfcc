package app.brands.list

/** A row of a brands page, as the pager keeps each page's rows. */
typealias BrandsItem = BrandsListItem
