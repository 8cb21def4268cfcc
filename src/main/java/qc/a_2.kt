package qc

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** Shrunk shared helpers: [L1] is the coroutine scope of a view model, cancelled when it is cleared. */
object a_2 {
    @JvmStatic fun L1(model: ViewModel): CoroutineScope = model.viewModelScope
}
