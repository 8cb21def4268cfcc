package c3

/** The shrunk names of ConstraintLayout-compose's constrain scope and layout reference. */
typealias e_2 = androidx.constraintlayout.compose.ConstrainScope
typealias f_2 = androidx.constraintlayout.compose.ConstrainedLayoutReference
typealias LayoutScope = androidx.constraintlayout.compose.ConstrainScope
