/*
 * Forwards a value only while the owner's pending flag is set, clearing the flag atomically.
 */
package app.prefs

import androidx.lifecycle.Observer

class SingleEventObserver<T>(
	val owner: SingleLiveEvent<T>,
	private val observer: Observer<in T>,
) : Observer<T>
{
	override fun onChanged(t: T)
	{
		if (owner.pending.compareAndSet(true, false)) {
			observer.onChanged(t)
		}
	}
}
