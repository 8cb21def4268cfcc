package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@Suppress("UNCHECKED_CAST")
private val formattedString: @Composable (Int, Array<Any?>) -> String =
    { id, formatArgs -> androidx.compose.ui.res.stringResource(id, *(formatArgs as Array<Any>)) }

/** The string resource [id] formatted with [formatArgs], as the compiled screens read it with their [composer]. */
@Suppress("UNCHECKED_CAST")
fun stringResource(id: Int, formatArgs: Array<Any?>, composer: Composer): String =
    (formattedString as (Int, Array<Any?>, Composer, Int) -> String)(id, formatArgs, composer, 0)
