package app.adapter.layout

/** One kind of row of a composite adapter, as the sub-category screen names it. */
typealias LayoutModel<T, B> = app.category2.ViewHolderDelegate<T, B>
