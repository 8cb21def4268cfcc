/*
 * Delivers each set value once: setValue raises pending, the first wrapper to clear it gets the
 * value, and later re-deliveries are skipped.
 */
package app.prefs

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

class SingleLiveEvent<T> : MutableLiveData<T>()
{
	val pending: AtomicBoolean = AtomicBoolean(false)

	override fun observe(owner: LifecycleOwner, observer: Observer<in T>)
	{
		if (hasActiveObservers()) {
			Timber.tag("SingleLiveEvent").w("More than one observer registered; each value reaches only one")
		}

		// Wrap the observer so each value that is set is delivered only once
		super.observe(owner, SingleEventObserver(this, observer))
	}

	override fun setValue(t: T?)
	{
		// The flag is raised before dispatch so the wrappers see it, and values from postValue
		// also pass through here.
		pending.set(true)
		super.setValue(t)
	}
}
