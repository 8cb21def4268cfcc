package app.category2

import android.view.View

/**
 * One kind of row of a [CompositeAdapter]: the layout it inflates, which items it takes
 * ([equalityComparator] gets the list, the item and its position), how an item is shown in its
 * binding ([eventIdentifier]) and how the inflated view becomes that binding ([inflate]).
 */
class ViewHolderDelegate<T, B>(
    val layoutId: Int,
    val equalityComparator: (items: List<Any?>, item: Any?, position: Int) -> Boolean,
    val eventIdentifier: (item: T, binding: B, position: Int) -> Unit,
    val inflate: (View) -> B,
)
