package app.product2

/** A store that holds data of the current customer or store and drops it when user data is cleared. */
interface Resettable {
    fun reset()
}
