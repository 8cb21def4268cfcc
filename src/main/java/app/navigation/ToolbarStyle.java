/*
 * Defines four toolbar style constants, from a search bar to no action bar.
 */
package app.navigation;

public enum ToolbarStyle {
    SearchBar,
    BackButtonLowercaseTitle,
    UppercaseTitle,
    NoActionBar
}
