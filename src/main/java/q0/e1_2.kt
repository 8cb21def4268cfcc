@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package q0

import androidx.compose.runtime.Composer

/** The shrunk names of two composer helpers: the current compound key hash and the invalid-applier failure. */
object e1_2 {
    @JvmStatic fun a1(composer: Composer): Int = composer.compoundKeyHash

    @JvmStatic fun n1(): Nothing = throw IllegalStateException("Invalid applier")
}
