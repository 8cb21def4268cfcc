// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// the stock buttons of its dialogs.
package com.dordavel.channel.plugin.android.enumerate;

public enum ButtonType {
    CANCEL
}
