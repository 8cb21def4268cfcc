/*
 * Passes the packed size from a size-change callback to owner.updateSize. The first argument and
 * kind are ignored.
 */
package app.ui.compose3

class SizeChangedLambda(
	val owner: TextFieldOwner,
	val kind: Int
) : (Any?, Any?) -> Unit {

	override fun invoke(p1: Any?, p2: Any?) {
		onSizeChanged(p1 as z1.w_2, (p2 as o1.c_2).a)
	}

	fun onSizeChanged(v: z1.w_2, size: Long) {
		owner.updateSize(size)
	}
}
