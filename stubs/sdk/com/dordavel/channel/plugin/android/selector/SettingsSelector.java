// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// the plugin's settings its views bind to: the language, now and on each change.
package com.dordavel.channel.plugin.android.selector;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.store.SettingsStore;
import com.dordavel.rx.functions.Action1;

public final class SettingsSelector {
    private SettingsSelector() {
    }

    public static Binder bindLanguage(Action1<Language> callback) {
        return SettingsStore.get().language.observe(callback);
    }
}
