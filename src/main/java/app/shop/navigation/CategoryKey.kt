/*
 * Keys a list entry as the index plus the category's hashCode, wrapping on Int overflow.
 */
package app.shop.navigation

import com.dorravex.model.api.Category

internal object CategoryKey : (Int, Category) -> Int {

    override fun invoke(index: Int, category: Category): Int = index + category.hashCode()
}
