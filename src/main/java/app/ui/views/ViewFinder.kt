package app.ui.views

/** Looks up a child view by id (id first), under the name the product cell tag uses. */
typealias ViewFinder = app.views.ViewFinder
