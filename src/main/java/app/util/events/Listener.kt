package app.util.events

/** A mapping step whose input and output types are only known to the step itself. */
interface Listener {
    fun apply(th: Any?): Any
}
