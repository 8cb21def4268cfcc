package actions

import navigation.ShopActions

/** The Shop tab's actions: a picked term runs the same search as a typed one. */
class DefaultShopActions(private val search: (term: String, categoryId: String?) -> Unit) : ShopActions {

    override fun searchTerm(term: String, categoryId: String?) = search(term, categoryId)

    override fun selectTerm(term: String, categoryId: String?) = search(term, categoryId)
}
