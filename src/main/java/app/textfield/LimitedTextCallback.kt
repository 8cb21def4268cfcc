package app.textfield

class LimitedTextCallback(
    val maxLength: Int,
    val kind: Int,
    val callback: (String) -> Unit
) : Function1<String, Unit> {
  /**
   * Every new value is cut to its first maxLength characters before reaching callback.
   */
  override fun invoke(next: String) {
    callback(next.take(maxLength))
  }
}
