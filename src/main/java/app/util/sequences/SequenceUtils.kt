package app.util.sequences

/** Sequence helpers the code calls by name; each computes its result with the standard library. */
object SequenceUtils {
    /** The items of [sequence] (all of [transform]'s input type), each passed through [transform], computed lazily. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T, R> map(sequence: Sequence<*>, transform: (T) -> R): Sequence<R> = sequence.map { transform(it as T) }
}
