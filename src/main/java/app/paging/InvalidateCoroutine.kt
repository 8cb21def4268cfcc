package app.paging

import kotlinx.coroutines.CoroutineScope

/**
 * If either flag is set, invoke throws. When both are false it returns at once.
 */
internal class InvalidateCoroutine(
    private val presenter: Presenter,
    private val prepend: Boolean,
    private val append: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // the value behind either flag is never set, so both fail with a null dereference
        if (prepend) throw NullPointerException()

        if (append) throw NullPointerException()

    }

}
