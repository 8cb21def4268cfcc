/*
 * Stateless StateBase subtype, exposed through one shared instance.
 */
package app.core;

public final class DoneState extends StateBase {
    public static final DoneState instance = new DoneState();
}
