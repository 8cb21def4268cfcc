/*
 * Provides a single shared instance of a SubscriptionState subtype with no members.
 */
package app.outfit;

public final class EmptyModuleState extends SubscriptionState {
    public static final EmptyModuleState stateOnly = new EmptyModuleState();
}
