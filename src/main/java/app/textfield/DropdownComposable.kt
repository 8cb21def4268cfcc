/*
 * Captures every argument of one of three dropdown calls so the call can be replayed later with a
 * Composer. The public constructors fix kind to 0, 1 or 2, and invoke switches on kind to pick
 * DropdownWithAnnotated, DropdownWithString or DropdownWithContent. The label field holds
 * whichever label form the chosen constructor took, so each cast in invoke matches the type stored
 * with that kind.
 */
package app.textfield

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import app.dropdown.DropdownWithAnnotated
import app.dropdown.DropdownWithContent
import app.dropdown.DropdownWithString
import com.dorravex.model.theme.base.DropdownTheme

// Re-invokes the captured dropdown call; kind selects the label variant
class DropdownComposable private constructor(
    val kind: Int,
    val modifier: Modifier,
    val theme: DropdownTheme,
    val onSelected: Function1<Int, Unit>,
    val options: List<String>,
    val selectedIndex: Int,
    val color: Long,
    val labelMapper: Function1<String, String>,
    val label: Any?,
    val changed: Int,
    val defaultMask: Int
) : (Composer, Int) -> Unit {

  /**
   * Kind 2: the content function is stored in label and handed back as the content argument.
   */
  constructor(
    modifier: Modifier,
    theme: DropdownTheme,
    onSelected: Function1<Int, Unit>,
    options: List<String>,
    selectedIndex: Int,
    color: Long,
    labelMapper: Function1<String, String>,
    content: Function2<*, *, *>?,
    changed: Int,
    defaultMask: Int
  ) : this(2, modifier, theme, onSelected, options, selectedIndex, color, labelMapper, content, changed, defaultMask)

  /**
   * Kind 0: an AnnotatedString label; in this parameter order, color comes after label.
   */
  constructor(
    modifier: Modifier,
    theme: DropdownTheme,
    onSelected: Function1<Int, Unit>,
    options: List<String>,
    selectedIndex: Int,
    labelMapper: Function1<String, String>,
    label: AnnotatedString?,
    color: Long,
    changed: Int,
    defaultMask: Int
  ) : this(0, modifier, theme, onSelected, options, selectedIndex, color, labelMapper, label, changed, defaultMask)

  /**
   * Kind 1: a String label; here labelMapper precedes selectedIndex, matching DropdownWithString's
   * argument order.
   */
  constructor(
    modifier: Modifier,
    theme: DropdownTheme,
    onSelected: Function1<Int, Unit>,
    options: List<String>,
    labelMapper: Function1<String, String>,
    selectedIndex: Int,
    label: String?,
    color: Long,
    changed: Int,
    defaultMask: Int
  ) : this(1, modifier, theme, onSelected, options, selectedIndex, color, labelMapper, label, changed, defaultMask)

  /**
   * Passes the stored changed value with its lowest bit set, not the incoming flags. Any kind
   * other than 0 or 1 takes the content branch.
   */
  override fun invoke(composer: Composer, flags: Int) {
    when (kind) {
      0 -> DropdownWithAnnotated(
        modifier, theme, onSelected, options, selectedIndex, labelMapper, label as AnnotatedString?, color,
        composer, changed or 1, defaultMask
      )
      1 -> DropdownWithString(
        modifier, theme, onSelected, options, labelMapper, selectedIndex, label as String?, color,
        composer, changed or 1, defaultMask
      )
      else -> DropdownWithContent(
        modifier, theme, onSelected, options, selectedIndex, color, labelMapper, label as Function2<*, *, *>?,
        composer, changed or 1, defaultMask
      )
    }
  }

}
