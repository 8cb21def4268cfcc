// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// one observed value of its stores: observers get the current value at once and every later one.
package com.dordavel.channel.plugin.android.store;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.rx.functions.Action1;

import java.util.concurrent.CopyOnWriteArrayList;

public class Value<T> {
    private T value;
    private final CopyOnWriteArrayList<Action1<T>> observers = new CopyOnWriteArrayList<>();

    public Value(T initial) {
        value = initial;
    }

    public T get() {
        return value;
    }

    public void set(T newValue) {
        value = newValue;
        for (Action1<T> observer : observers) observer.call(newValue);
    }

    public Binder observe(Action1<T> observer) {
        observers.add(observer);
        observer.call(value);
        return new Binder(() -> observers.remove(observer));
    }
}
