/*
 * Adapts one Action1 callback to two header-view updates, choosing which one by the action code
 * set at construction.
 */
package app.ui.header;

import com.dordavel.channel.plugin.android.activity.settings.view.SettingsHeaderView;
import com.dordavel.rx.functions.Action1;

import io.channel.plugin.android.model.api.Channel;

public final class SettingsHeaderCallback implements Action1 {
    public final int action;
    public final SettingsHeaderView headerView;

    public SettingsHeaderCallback(SettingsHeaderView headerView, int action) {
        this.action = action;
        this.headerView = headerView;
    }

    @Override
    public final void call(Object obj) {
        // Code 0 casts the argument to Channel and passes it to a. Any other code, for example 1,
        // casts it to String and passes it to b. An argument of the wrong type throws
        // ClassCastException.
        switch (action) {
            case 0: {
                Channel channel = (Channel) obj;
                SettingsHeaderView.a(headerView, channel);
                break;
            }
            default: {
                String str = (String) obj;
                SettingsHeaderView.b(headerView, str);
                break;
            }
        }
    }
}
