package app.category2

import com.dorravex.model.api.Category
import com.dorravex.model.shared.ColorConfig

/*
 * Which list items the category screens' row delegates claim, as CategoriesFragment's delegates
 * do: a category is a category row, a colour entry a grid row.
 */

internal val categoryRowEqualityComparator: (List<Any?>, Any?, Int) -> Boolean = { _, item, _ -> item is Category }

internal val categoryGridRowEqualityComparator: (List<Any?>, Any?, Int) -> Boolean = { _, item, _ -> item is ColorConfig }
