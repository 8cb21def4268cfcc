package androidx.fragment.app

/** The name the shrunk code gives the fragment library's [FragmentManager]. */
typealias r0_2 = FragmentManager
