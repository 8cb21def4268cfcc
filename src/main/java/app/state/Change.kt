package app.state

/**
 * A one-off change that a product screen reports to its view: a basket line was added, or a
 * variation must be chosen first.
 */
abstract class Change
