// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// told the new text of a watched text field after each change.
package com.dordavel.channel.plugin.android.view.handler;

public interface EditTextChangedListener {
    void onWatchedTextChanged(String text);
}
