/*
 * Wraps one ViewHolder action as a no-argument function; kind picks saving the view hierarchy's
 * state or running the update, reset or release block.
 */
package app.compose.android

import android.os.Parcelable
import android.util.SparseArray
import android.view.View

class ViewHolderAction(
	val holder: ViewHolder,
	val kind: Int,
) : Function0<Any> {

	fun runAction() {
		val view: View = holder.itemView
		when (kind) {
			2 -> holder.resetBlock.invoke(view)
			// Release runs the block first, then releaseHolder on the holder.
			1 -> {
				holder.releaseBlock.invoke(view)
				ViewHolder.releaseHolder(holder)
			}
			else -> holder.updateBlock.invoke(view)
		}
	}

	override fun invoke(): Any = when (kind) {
		// Captures the saved state of the held view hierarchy.
		0 -> SparseArray<Parcelable>().apply { holder.itemView.saveHierarchyState(this) }
		2 -> runAction()
		1 -> runAction()
		else -> runAction()
	}
}
