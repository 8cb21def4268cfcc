package zw

/** The three-argument function type under the shrunk name the app's composable lambda classes implement. */
typealias l_2<P1, P2, P3, R> = Function3<P1, P2, P3, R>
