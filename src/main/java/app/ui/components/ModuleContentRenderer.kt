/*
 * Wraps one set of module arguments as a two-argument composable function. The constructor chosen
 * fixes kind, and each invoke forwards every stored argument, in one fixed order, to one of two
 * renderers. The composer arrives as the first invoke argument and the second is ignored. No field
 * changes after construction, so the same instance can be invoked repeatedly.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import com.dorravex.model.config.ModuleConfig
import events.EventSink
import modules.ModuleContent
import product.SourceRepository
import tracking.Tracker

/**
 * Composable content bound to its module arguments; [kind] selects which renderer is called.
 */
internal class ModuleContentRenderer private constructor(
    private val kind: Int,
    private val config: ModuleConfig,
    private val map: Map<*, *>,
    private val sourceRepo: SourceRepository,
    private val eventSink: EventSink,
    private val tracker: Tracker,
    private val onSelect: (Any?) -> Unit,
    private val onDismiss: (Any?) -> Unit,
    private val onRetry: (Any?) -> Unit,
    private val onAction: (Any?) -> Unit,
    private val content: (Any?, Any?) -> Unit,
    private val flags: Int
) : Function2<Any?, Any?, Unit> {

    /**
     * Sets kind 1, so invoke calls ModuleContent.render.
     */
    constructor(
        config: ModuleConfig,
        map: Map<*, *>,
        sourceRepo: SourceRepository,
        eventSink: EventSink,
        tracker: Tracker,
        onSelect: (Any?) -> Unit,
        onDismiss: (Any?) -> Unit,
        onRetry: (Any?) -> Unit,
        onAction: (Any?) -> Unit,
        content: (Any?, Any?) -> Unit,
        flags: Int
    ) : this(1, config, map, sourceRepo, eventSink, tracker, onSelect, onDismiss, onRetry, onAction, content, flags)

    /**
     * Sets kind 0. Its parameters list content before onAction, the reverse of the other
     * constructor. Those two slots have different function types, so Kotlin picks the overload by
     * argument types.
     */
    constructor(
        config: ModuleConfig,
        map: Map<*, *>,
        sourceRepo: SourceRepository,
        eventSink: EventSink,
        tracker: Tracker,
        onSelect: (Any?) -> Unit,
        onDismiss: (Any?) -> Unit,
        onRetry: (Any?) -> Unit,
        content: (Any?, Any?) -> Unit,
        onAction: (Any?) -> Unit,
        flags: Int
    ) : this(0, config, map, sourceRepo, eventSink, tracker, onSelect, onDismiss, onRetry, onAction, content, flags)

    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        // Bit 0 is set on the forwarded flags whatever the caller stored; for example, flags 16
        // becomes 17 and 17 stays 17.
        val f = flags or 1

        // Any kind other than 0 goes to ModuleContent.render.
        when(kind) {
            0 -> kotlin.jvm.internal.p_2.f0(
                f,
                composer,
                tracker,
                config,
                sourceRepo,
                eventSink,
                map,
                onSelect,
                onDismiss,
                onRetry,
                onAction,
                content
            )
            else -> ModuleContent.render(
                f,
                composer,
                tracker,
                config,
                sourceRepo,
                eventSink,
                map,
                onSelect,
                onDismiss,
                onRetry,
                onAction,
                content
            )
        }
    }
}
