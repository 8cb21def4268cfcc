package app.functional

/** Content that takes three arguments (such as an item, its state and a composer), as the lambdas that render rows hand it on. */
interface ContentFunction {
    operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any?
}
