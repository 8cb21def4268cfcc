/*
 * Four toolbar layouts: with basket, without basket, none, or back button.
 */
package app.settings2;

public enum ToolbarMode {
    WithBasket,
    WithoutBasket,
    NoToolbar,
    BackButton
}
