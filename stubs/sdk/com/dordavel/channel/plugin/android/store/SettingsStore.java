// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// the plugin's settings: the language its texts are shown in (null: the device's language).
package com.dordavel.channel.plugin.android.store;

import com.dordavel.channel.plugin.android.open.option.Language;

public class SettingsStore {
    private static final SettingsStore INSTANCE = new SettingsStore();

    public final Value<Language> language = new Value<>(null);

    public static SettingsStore get() {
        return INSTANCE;
    }
}
