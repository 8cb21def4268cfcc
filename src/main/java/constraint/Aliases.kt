package constraint

/** The app's short names of ConstraintLayout-compose's constrain scope and layout reference. */
typealias ConstrainScope = androidx.constraintlayout.compose.ConstrainScope
typealias ConstraintSpec = androidx.constraintlayout.compose.ConstrainScope
typealias LayoutTag = androidx.constraintlayout.compose.ConstrainedLayoutReference
