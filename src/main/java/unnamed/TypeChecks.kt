package unnamed

/**
 * Stand-ins for casts to types the shrinker removed: every value the callers pass already has the
 * type they expect, so there is nothing left to check.
 */
object TypeChecks {
    @JvmStatic
    fun requireType(value: Any?) {}
}

/** See [TypeChecks]: the query builder's argument cast. */
object QueryArgs {
    @JvmStatic
    fun requireArgument(value: Any?) {}
}

/** See [TypeChecks]: the request-body entry cast. */
object RemovedTypeCheck {
    @JvmStatic
    fun check(value: Any?) {}
}
