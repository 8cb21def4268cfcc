package app.category

import com.dorravex.model.api.Category

/**
 * The category named [name]: this category or, depth first, one of its descendants; null when
 * none has that name.
 */
fun Category.findCategoryByName(name: String): Category? {
    if (this.name == name) return this
    for (child in children) {
        child.findCategoryByName(name)?.let { return it }
    }
    return null
}
