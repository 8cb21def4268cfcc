/*
 * Wraps one Category as a single list item model.
 */
package app.category2

import com.dorravex.model.api.Category
import kotlinx.coroutines.e0_2

internal data class CategoryAdapterModel(
    val category: Category,
) : e0_2()
