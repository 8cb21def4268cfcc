package app.brands.list

/** A row of the brands list: the header, a letter section, a brand or the favourite brands. */
sealed class BrandsListItem
