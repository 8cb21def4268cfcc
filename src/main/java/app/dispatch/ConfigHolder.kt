package app.dispatch

/** Shows a category in a row of the sub-category list (the same binder as [RowSpec]). */
typealias ConfigHolder = RowSpec
