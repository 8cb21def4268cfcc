/*
 * Holds the single shared instance of this ScrModeReader subclass in INSTANCE.
 */
package app.ui4;

public final class EmptyNavigation extends ScrModeReader {
    public static final EmptyNavigation INSTANCE = new EmptyNavigation();
}
