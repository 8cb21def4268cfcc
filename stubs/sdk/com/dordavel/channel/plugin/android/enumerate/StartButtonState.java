// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// whether the start-new-chat button is offered.
package com.dordavel.channel.plugin.android.enumerate;

public enum StartButtonState {
    ENABLED,
    DISABLED
}
