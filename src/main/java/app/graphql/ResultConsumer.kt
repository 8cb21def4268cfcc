package app.graphql

/**
 * The end of a loader's flow whose results are already written to the page state where they are
 * computed: each emission is taken and nothing more is done with it.
 */
class ResultConsumer<T> : suspend (T) -> Unit {
    override suspend fun invoke(result: T) = Unit
}
