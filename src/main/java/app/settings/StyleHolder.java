/*
 * Holds one ComposeKey built at class initialization from NoOpCallbacks.styleLocalDefault.
 */
package app.settings;

import app.compose.ComposeKey;

import app.startup.NoOpCallbacks;

import shared.SharedFunctions;

public abstract class StyleHolder {
    public static final ComposeKey styleLocal = SharedFunctions.staticLocalOf(NoOpCallbacks.styleLocalDefault);
}
