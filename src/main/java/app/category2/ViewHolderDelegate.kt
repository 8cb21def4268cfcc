package app.category2

import android.view.View

/**
 * One kind of row of a [CompositeAdapter]: the layout it inflates, which items it takes
 * ([isForViewType] gets the list, the item and its position), how the inflated view becomes its
 * binding ([createBinding]) and how an item is shown in it ([bind]).
 */
class ViewHolderDelegate<T, B>(
    val layoutId: Int,
    val isForViewType: (items: List<Any?>, item: Any?, position: Int) -> Boolean,
    val bind: (item: T, binding: B, position: Int) -> Unit,
    val createBinding: (View) -> B,
)
