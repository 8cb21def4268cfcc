package row

import androidx.compose.foundation.layout.Arrangement

/** The arrangements the app's compiled layout code names. */
object Arrangements {
    @JvmField val START: Arrangement.Horizontal = Arrangement.Start
}
