package app.util.functions

import io.reactivex.rxjava3.functions.Supplier

/** Supplies the same [value] every time (for example the error an error stream emits). */
class ThrowableSupplier<T : Any>(private val value: T, private val kind: Int) : Supplier<T> {
    override fun get(): T = value
}
