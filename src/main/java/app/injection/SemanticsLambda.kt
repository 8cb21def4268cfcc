package app.injection

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Semantics block that attaches [source] to the receiver. */
@Suppress("ClassName")
class SemanticsLambda(val variant: Int, private val source: SemanticsSource) : Function1<Any, Unit> {
    /**
     * Casts the receiver, so anything but a SemanticsPropertyReceiver throws.
     */
    override fun invoke(p1: Any) {
        (p1 as SemanticsPropertyReceiver).setSemanticsSource(source)
    }
}
