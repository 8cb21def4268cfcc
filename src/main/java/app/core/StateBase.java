/*
 * Abstract base with no members, extended by DoneState and PrimaryStateVariants.
 */
package app.core;

public abstract class StateBase {
}
