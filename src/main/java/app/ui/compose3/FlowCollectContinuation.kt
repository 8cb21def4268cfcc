/*
 * Suspends until kotlinx.coroutines.e0_2.W0 returns for the given collector and action.
 */
package app.ui.compose3

suspend fun collectAction(collector: z1.b0_2, action: g1_2) {
    kotlinx.coroutines.e0_2.W0(collector, action)
}
