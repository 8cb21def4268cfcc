/*
 * Forwards the stored query by kind: kinds 0 and 1 make the same p_2.V1 call, 2 selects the term,
 * and any other kind searches it.
 */
package app.shop.navigation

import actions.DefaultShopActions
import kotlin.jvm.internal.p_2
import navigation.ShopActions

/**
 * Передаёт строку запроса обработчику действий магазина.
 */
class SubmitAction(
    val actions: ShopActions,
    val query: String,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> p_2.V1(actions, query)
            1 -> p_2.V1(actions, query)
            // From kind 2 up, actions must be a DefaultShopActions, or the cast throws.
            2 -> (actions as DefaultShopActions).selectTerm(query, null)
            else -> (actions as DefaultShopActions).searchTerm(query, null)
        }
    }
}
