/*
 * Toggles a category selection on click. Selection becomes category, or null when category equals
 * the value that g9.b.a0 or p_2.J0 returns for categoryState; kind picks which one.
 */
package app.shop.navigation

import com.dorravex.model.api.Category
import app.compose.m1_2

class CategoryClickAction(
    val selection: m1_2<Category?>,
    val category: Category?,
    val onCategorySelected: (Category) -> Unit,
    val categoryState: m1_2<Category?>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            selection.value = if (category != g9.b.a0(categoryState)) category else null
            // The callback receives categoryState's value rather than category, and runs only when
            // that value's children list is present and empty.
            if (categoryState.value?.children?.isEmpty() == true) onCategorySelected(categoryState.value!!)
        } else {
            selection.value = if (category != kotlin.jvm.internal.p_2.J0(categoryState)) category else null
            if (categoryState.value?.children?.isEmpty() == true) onCategorySelected(categoryState.value!!)
        }
    }
}
