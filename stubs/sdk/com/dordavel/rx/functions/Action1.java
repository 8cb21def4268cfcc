// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// the one-argument callback its stores and binders call.
package com.dordavel.rx.functions;

public interface Action1<T> {
    void call(T t);
}
