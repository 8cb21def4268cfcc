package app.filters.state

/**
 * Handed to each FilterViewModel by the view-model factory; it holds no state of its own.
 */
class FilterViewModelHelper
