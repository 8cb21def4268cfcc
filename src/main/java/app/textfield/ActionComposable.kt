/*
 * Wraps onClick as a composable lambda that passes a remembered click action and one of two
 * ActionContents entries to a child call. Each run either skips, or opens a group, looks up or
 * replaces the remembered action, closes the group, then makes the call.
 */
package app.textfield

import androidx.compose.runtime.Composer

class ActionComposable(
    changed: Int,
    val kind: Int,
    val onClick: () -> Unit
) : (Composer, Int) -> Unit {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(composer: Composer, changed: Int) {
    val empty = Composer.Empty
    // Kind 0 selects ActionContents.first; every other value selects ActionContents.second.
    when (kind) {
      0 -> {
        // When the masked flags equal 2 and the composer is skipping, nothing is re-run and the
        // earlier output stays.
        if ((changed and 0xb) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
          return
        }
        // Click action is re-created only when onClick changes
        composer.startReplaceableGroup(1157296644)
        val invalid = composer.changed(onClick)
        var action = composer.rememberedValue()
        // rememberedValue yields Composer.Empty on first composition, so a fresh action is stored
        // then as well.
        if (invalid || action === empty) {
          action = { onClick() }
          composer.updateRememberedValue(action)
        }
        composer.endReplaceableGroup()
        kotlinx.coroutines.e0_2.I(action as () -> Unit, null, null, ActionContents.first, composer, 510)
      }
      else -> {
        if ((changed and 0xb) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
          return
        }
        // Click action is re-created only when onClick changes
        composer.startReplaceableGroup(1157296644)
        val invalid = composer.changed(onClick)
        var action = composer.rememberedValue()
        if (invalid || action === empty) {
          action = { onClick() }
          composer.updateRememberedValue(action)
        }
        composer.endReplaceableGroup()
        kotlinx.coroutines.e0_2.I(action as () -> Unit, null, null, ActionContents.second, composer, 510)
      }
    }
  }

}
