package navigation

/** What the Shop tab's search bar asks of the screen holding it. */
interface ShopActions {

    /** Runs a search for [term], within the category [categoryId] when one is given. */
    fun searchTerm(term: String, categoryId: String?)

    /** Picks a suggested [term], within the category [categoryId] when one is given. */
    fun selectTerm(term: String, categoryId: String?)
}
