// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// what its screens ask of a presenter: init when the screen is created, release when it goes.
package com.dordavel.channel.plugin.android.base;

public interface BasePresenterContract {
    void init();

    void release();
}
