// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// the top bar of its screens. Without a chat service it has nothing to show: the channel, the
// alert count, the background and the buttons are accepted and drawn by no view; back press keeps
// the activity's own behaviour (it closes the screen).
package com.dordavel.channel.plugin.android.activity.base.navigation;

import android.app.Activity;

public class GlobalNavigation {
    public enum Button {
        EXIT
    }

    public GlobalNavigation(Activity activity) {
    }

    public GlobalNavigation activateBackpress() {
        return this;
    }

    public GlobalNavigation bindChannel() {
        return this;
    }

    public GlobalNavigation bindUserAlertCount() {
        return this;
    }

    public GlobalNavigation activateBackground() {
        return this;
    }

    public GlobalNavigation addButton(Button button) {
        return this;
    }
}
