/*
 * Handles one repository result: a BlogPostsSuccess runs onFinished on the main thread, while
 * anything else, null included, replaces the error field of the view model state through update.
 */
package app.restock

import com.dorravex.android.feature.restock.RestockViewModel
import kotlin.jvm.internal.p_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.result.BlogPostsSuccess

internal class HandleRestockResult(
    private val viewModel: RestockViewModel,
    private val onFinished: () -> Unit
) {
    suspend operator fun invoke(result: Any?) {
        if (result is BlogPostsSuccess<*>) {
            withContext(Dispatchers.Main) { onFinished() }
        } else {
            viewModel.state.update { it.copy(error = p_2.I2(Unit)) }
        }
    }
}
