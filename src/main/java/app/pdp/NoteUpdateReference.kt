/*
 * Adapts the view model's updateNote to a (String) -> Unit, passing each note straight through.
 */
package app.pdp

import com.dorravex.android.ui.pdp.ModularProductViewModel

/**
 * Reference to [ModularProductViewModel.updateNote].
 */
class NoteUpdateReference(
    private val viewModel: ModularProductViewModel,
    private val index: Int
) : (String) -> Unit {
    override fun invoke(note: String) {
        viewModel.updateNote(note)
    }
}
