/*
 * Runs one navigation action on the Router when invoked as a no-argument function, chosen by the
 * index fixed at construction.
 */
package app.login

import app.navigation.Router
import app.ui4.AppNavigator
import kotlin.jvm.internal.p_2

class ActionDispatcher(
    private val target: Router,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // Indexes 4, 5, any above 11 and any negative value reach the else branch; the cast
        // branches throw ClassCastException unless target is an AppNavigator.
        when (index) {
            1    -> p_2.P1(target, false, 3)

            2    -> p_2.P1(target, true, 2)

            3    -> (target as AppNavigator).changeTab(true, true)

            0, 6, 9, 10 -> (target as AppNavigator).navigateBack()

            7, 8, 11 -> p_2.P1(target, false, 2)

            else -> (target as AppNavigator).changeTab(false, true)

        }

    }
}
