/*
 * An empty type that HiltActivityBase casts its generated component to before it injects a
 * ConciergeActivity.
 */
package app.ui4;

public interface ConciergeEntryPoint {
}
