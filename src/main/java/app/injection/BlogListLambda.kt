package app.injection

/** Close and view model owner callbacks of [BlogListFragment]; [variant] picks which one. */
@Suppress("ClassName")
class BlogListLambda(val variant: Int, private val fragment: BlogListFragment) : Function0<Any> {
    override fun invoke(): Any = when (variant) {
        // Returns Unit explicitly so the close branch still yields a value of type Any.
        0 -> { fragment.dismiss(); Unit }
        else -> fragment.requireActivity()
    }
}
