package app.product2

/** A repository whose cached data is dropped when user data is cleared. */
interface InteractionListener : Resettable
