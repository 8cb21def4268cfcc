/*
 * Stores all arguments of one text field call and replays them whenever it is invoked with a
 * Composer. This lets the call be passed around as a (Composer, Int) -> Unit value.
 */
package app.textfield

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.dorravex.model.theme.basket.TextFieldTheme

// Re-invokes the captured text field call with the stored arguments
class OutlinedTextFieldComposable(
    val modifier: Modifier,
    val onValueChange: Function1<*, *>,
    val enabled: Boolean,
    val readOnly: Boolean,
    val styleOption: v2.n_2?,
    val visualTransformation: q2.l0_2?,
    val text: String?,
    val theme: TextFieldTheme?,
    val keyboardOptions: q0.v0?,
    val keyboardActions: q0.u0?,
    val onFocusChanged: Function1<*, *>?,
    val maxLines: Int,
    val changed: Int,
    val defaultMask: Int,
    val extraDefaultMask: Int
) : (Composer, Int) -> Unit {
  /**
   * Forwards the fields in declaration order. Only the changed mask is altered, with bit 0 set via
   * changed or 1, and the flags parameter is not read.
   */
  override fun invoke(composer: Composer, flags: Int) {
    kotlin.jvm.internal.p_2.I0(
      modifier,
      onValueChange,
      enabled,
      readOnly,
      styleOption,
      visualTransformation,
      text,
      theme,
      keyboardOptions,
      keyboardActions,
      onFocusChanged,
      maxLines,
      composer,
      changed or 1,
      defaultMask,
      extraDefaultMask
    )
  }

}
