/*
 * Captures a modifier, a BaseStyleButton style, a position, an enabled flag, a click handler and
 * two flag words. invoke forwards them in order to z0, setting bit 0 on the first flag word and
 * passing the second unchanged.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorravex.model.vlayout.BaseStyleButton
import kotlin.jvm.internal.p_2

class StyleButtonContent(
    val modifier: Modifier,
    val style: BaseStyleButton,
    val position: Int,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val changedFlags:Int,
    val changedFlags2:Int
) {
    @Composable
    fun invoke(){
        p_2.z0(
            modifier,
            style,
            position,
            enabled,
            onClick,
            changedFlags or 1,
            changedFlags2
        )
    }
}
