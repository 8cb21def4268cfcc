/*
 * Declares one check that reports whether something is available.
 */
package app.navigation;

public interface AvailabilityCheck {
    boolean isAvailable();
}
