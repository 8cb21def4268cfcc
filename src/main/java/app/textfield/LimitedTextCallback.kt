package app.textfield

class LimitedTextCallback(
    val maxLength: Int,
    val kind: Int,
    val callback: (String) -> Unit
) : Function1<String, Unit> {
  /**
   * Every new value passes through z_2.j0 with maxLength before reaching callback.
   */
  override fun invoke(next: String) {
    callback(kotlin.text.z_2.j0(maxLength, next))
  }
}
