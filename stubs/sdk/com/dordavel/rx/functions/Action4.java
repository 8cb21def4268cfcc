// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// the four-argument callback its list binders call.
package com.dordavel.rx.functions;

public interface Action4<T1, T2, T3, T4> {
    void call(T1 t1, T2 t2, T3 t3, T4 t4);
}
