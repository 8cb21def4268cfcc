/*
 * Declares an empty marker type that is passed along when label themes are applied.
 */
package app.navigation;

public interface LabelScope {
}
