package app.functional

/** The app's merged name for a function of three arguments. */
typealias l_2<P1, P2, P3, R> = Function3<P1, P2, P3, R>

/** The app's merged name for a function of four arguments. */
typealias m_2<P1, P2, P3, P4, R> = Function4<P1, P2, P3, P4, R>
