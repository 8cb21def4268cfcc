/*
 * Stores the full argument list of a text field call and replays it against a Composer later. Two
 * public constructors share one private one: the TextFieldValue constructor sets kind 0 and routes
 * to G0, and the String constructor sets kind 1 and routes to H0. Both keep their value in the
 * untyped value field, so invoke must cast it back to the type that kind implies.
 */
package app.textfield

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.basket.TextFieldTheme

// Re-invokes the captured text field call; kind 0 uses a TextFieldValue, kind 1 a String
class TextFieldComposable private constructor(
    val kind: Int,
    val modifier: Modifier,
    val onValueChange: Function1<*, *>,
    val enabled: Boolean,
    val readOnly: Boolean,
    val isError: Boolean,
    val label: String?,
    val styleOption: v2.n_2?,
    val brush: p1.m_2?,
    val visualTransformation: q2.l0_2?,
    val text: String?,
    val theme: TextFieldTheme?,
    val keyboardOptions: q0.v0?,
    val keyboardActions: q0.u0?,
    val onFocusChanged: Function1<*, *>?,
    val maxLines: Int,
    val value: Any?,
    val labelTheme: LabelTheme?,
    val changed: Int,
    val defaultMask: Int,
    val extraDefaultMask: Int
) : (Composer, Int) -> Unit {

  /**
   * Kind 1: value is a String and goes to the value field, while the earlier text parameter goes
   * to the text field; this is the argument layout H0 receives.
   */
  constructor(
    modifier: Modifier,
    onValueChange: Function1<*, *>,
    enabled: Boolean,
    readOnly: Boolean,
    isError: Boolean,
    label: String?,
    styleOption: v2.n_2?,
    brush: p1.m_2?,
    visualTransformation: q2.l0_2?,
    text: String?,
    theme: TextFieldTheme?,
    keyboardOptions: q0.v0?,
    keyboardActions: q0.u0?,
    onFocusChanged: Function1<*, *>?,
    maxLines: Int,
    value: String?,
    labelTheme: LabelTheme?,
    changed: Int,
    defaultMask: Int,
    extraDefaultMask: Int
  ) : this(
    1, modifier, onValueChange, enabled, readOnly, isError, label, styleOption, brush, visualTransformation, text,
    theme, keyboardOptions, keyboardActions, onFocusChanged, maxLines, value, labelTheme, changed, defaultMask,
    extraDefaultMask
  )

  /**
   * Kind 0: the TextFieldValue sits where text sits in the other constructor, and text follows
   * maxLines. This matches the argument order G0 receives.
   */
  constructor(
    modifier: Modifier,
    onValueChange: Function1<*, *>,
    enabled: Boolean,
    readOnly: Boolean,
    isError: Boolean,
    label: String?,
    styleOption: v2.n_2?,
    brush: p1.m_2?,
    visualTransformation: q2.l0_2?,
    value: TextFieldValue?,
    theme: TextFieldTheme?,
    keyboardOptions: q0.v0?,
    keyboardActions: q0.u0?,
    onFocusChanged: Function1<*, *>?,
    maxLines: Int,
    text: String?,
    labelTheme: LabelTheme?,
    changed: Int,
    defaultMask: Int,
    extraDefaultMask: Int
  ) : this(
    0, modifier, onValueChange, enabled, readOnly, isError, label, styleOption, brush, visualTransformation, text,
    theme, keyboardOptions, keyboardActions, onFocusChanged, maxLines, value, labelTheme, changed, defaultMask,
    extraDefaultMask
  )

  /**
   * The flags argument is not read. The stored changed mask is forwarded with bit 0 set, and both
   * default masks are passed unchanged.
   */
  override fun invoke(composer: Composer, flags: Int) {
    // Kind 0 casts value to TextFieldValue?; any other kind casts it to String?. These casts match
    // what the public constructors stored.
    when (kind) {
      0 -> kotlin.jvm.internal.p_2.G0(
        modifier,
        onValueChange,
        enabled,
        readOnly,
        isError,
        label,
        styleOption,
        brush,
        visualTransformation,
        value as TextFieldValue?,
        theme,
        keyboardOptions,
        keyboardActions,
        onFocusChanged,
        maxLines,
        text,
        labelTheme,
        composer,
        changed or 1,
        defaultMask,
        extraDefaultMask
      )
      else -> kotlin.jvm.internal.p_2.H0(
        modifier,
        onValueChange,
        enabled,
        readOnly,
        isError,
        label,
        styleOption,
        brush,
        visualTransformation,
        text,
        theme,
        keyboardOptions,
        keyboardActions,
        onFocusChanged,
        maxLines,
        value as String?,
        labelTheme,
        composer,
        changed or 1,
        defaultMask,
        extraDefaultMask
      )
    }
  }

}
