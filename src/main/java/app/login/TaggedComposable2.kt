/*
 * Holds a two-argument composable lambda that renders one of three notification prompt
 * composables, passing the theme, preferences and dismiss callback through.
 */
package app.login

import com.dorravex.model.theme.notifaction.NotificationsTheme
import app.product2.VennSharedPreferences
import jg.ResultKt
import kotlin.jvm.internal.Lambda

/** Recomposes the notifications composable selected by [branch]. */
class TaggedComposable2(
    val theme: NotificationsTheme,
    val owner: VennSharedPreferences,
    val onDismiss: () -> Unit,
    val changed: Int,
    val branch: Int,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    fun render(composer: y0.j_2, flags: Int) {
        when (branch) {
            // Branch 0 renders the prompt, 1 its body and any other value its actions. Each gets
            // changed with its lowest bit set, so 4 becomes 5.
            0 -> ResultKt.NotificationsPrompt(theme, owner, onDismiss, composer, changed or 1)
            1 -> ResultKt.NotificationsPromptBody(theme, owner, onDismiss, composer, changed or 1)
            else -> ResultKt.NotificationsPromptActions(theme, owner, onDismiss, composer, changed or 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?) {
        // Casts the composer and the flag number before delegating to render.
        render(p1 as y0.j_2, (p2 as Number).toInt())
    }
}
