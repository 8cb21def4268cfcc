/*
 * Kinds 0 and 2 stop the owner, and any other kind restarts it.
 */
package app.ui.compose3

class StopOrRestartAction(
	val owner: TextFieldOwner,
	val kind: Int
) : () -> Unit {
	override fun invoke() {
		when (kind) {
			0, 2 -> owner.onStop()
			else -> owner.restart()
		}
	}
}
