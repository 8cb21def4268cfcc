/*
 * Holds one ComposeKey built at class initialization from NoOpCallbacks.themeLocalDefault.
 */
package app.fragments;

import app.compose.ComposeKey;

import app.startup.NoOpCallbacks;

import shared.SharedFunctions;

public abstract class ThemeHolder {
    public static final ComposeKey themeLocal = SharedFunctions.staticLocalOf(NoOpCallbacks.themeLocalDefault);
}
