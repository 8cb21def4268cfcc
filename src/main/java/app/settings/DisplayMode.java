/*
 * Enum with exactly two display modes: EMBEDDED and FULL_SCREEN.
 */
package app.settings;

public enum DisplayMode {
    EMBEDDED, FULL_SCREEN
}
