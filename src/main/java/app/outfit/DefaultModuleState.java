/*
 * Provides three shared instances of a SubscriptionState subtype that adds no fields, so they
 * differ only by identity.
 */
package app.outfit;

public final class DefaultModuleState extends SubscriptionState {
    public static final DefaultModuleState stateFirst = new DefaultModuleState();
    public static final DefaultModuleState stateSecond = new DefaultModuleState();
    public static final DefaultModuleState stateThird = new DefaultModuleState();
}
