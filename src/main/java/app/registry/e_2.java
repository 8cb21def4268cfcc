package app.registry;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The I/O scheduler (RxJava's Schedulers.io) in its shrunk name, for subscriptions off the main thread. */
public final class e_2 {
    public static final Scheduler b_2 = Schedulers.io();

    private e_2() {
    }
}
