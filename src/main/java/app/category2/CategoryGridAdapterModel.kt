/*
 * Pairs two optional categories, start and end, as one grid row item.
 */
package app.category2

import com.dorravex.model.api.Category
import kotlinx.coroutines.e0_2

internal data class CategoryGridAdapterModel(
    val categoryStart: Category?,
    val categoryEnd: Category?,
) : e0_2()
