package app.filters.state

/**
 * Label of one filter value on the filter screen: a sort order or another value's display name.
 */
sealed class QueryParams
