// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// the screen transition of a started chat screen.
package com.dordavel.channel.plugin.android.enumerate;

public enum Transition {
    SLIDE,
    NONE
}
