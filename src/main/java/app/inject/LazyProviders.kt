package app.inject

import dagger.internal.DoubleCheck
import javax.inject.Provider

/** The injectors' way to hand a binding on as a dagger.Lazy: built on its first get(), then kept. */
object LazyProviders {
    @JvmStatic
    fun <T : Any> lazy(provider: Provider<T>): dagger.Lazy<T> =
        DoubleCheck.lazy(dagger.internal.Provider { provider.get() })
}
