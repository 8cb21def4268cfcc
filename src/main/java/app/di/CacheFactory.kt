package app.di

import com.dorravex.android.application.MainApplication

/**
 * Every invoke builds a new instance. Index 0 picks one cache, and any other index picks the
 * other.
 */
class CacheFactory(
    private val application: MainApplication,
    private val index: Int
) : () -> Any {

    // Index 0 builds the first cache, any other index the one kept in "image_cache"
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                t8.b(application)
                    .also { b ->
                        b.b = 0.30
                    }
                    .a()
            }

            else -> {
                n8.a_2()
                    .also { b ->
                        b.a = ew.h0_2.A(
                            xw.m_2.d(application.cacheDir, "image_cache")
                        )
                        b.c = 0.08
                    }
                    .a()
            }
        }
    }
}
