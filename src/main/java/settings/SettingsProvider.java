/*
 * Contract for reading login state, the token and a ConfigSnapshot, and for storing a new token.
 */
package settings;

import config.ConfigSnapshot;

public interface SettingsProvider {
     
    boolean isLoggedIn();
     
    String getToken();
     
    void setToken(String token);
    
    ConfigSnapshot getConfig();
    
}
