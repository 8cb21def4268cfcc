/*
 * Declares one accessor that gives callers a NavigationConfig.
 */
package app.navigation;

import app.config.NavigationConfig;

public interface ConfigProvider {
    NavigationConfig getNavigationConfig();
}
