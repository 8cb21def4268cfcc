package app.ui.compose

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.p_2

/** The screens' loading spinner, in the theme's loading indicator colour when one is given. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier, color: String? = null) {
    if (color.isNullOrEmpty()) CircularProgressIndicator(modifier)
    else CircularProgressIndicator(modifier, color = Color(p_2.i1(color)))
}
