package composables

import androidx.compose.runtime.Composer

/** stringResource(id), for the app's composer-passing code. */
object StringResources {
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = y.b.b1(id, composer)
}
