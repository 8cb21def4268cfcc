/*
 * Thread factory whose mode is fixed by the constructor chosen. Mode 0 creates plain threads named
 * from a per-factory counter. Mode 1 delegates to the platform default factory, wraps each
 * runnable in ComponentHolder, and gives every thread the same supplied name.
 */
package app.executor;

import app.store.ComponentHolder;

import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    /**
     * 0 selects counter naming and 1 selects delegation; newThread treats any value other than 0
     * as 1.
     */
    public final int kind;
    public final Object defaultFactory;
    public final Serializable nameSource;

    public NamedThreadFactory(MainThreadPoster main) {
        this.kind = 0;
        defaultFactory = main;
        nameSource = new AtomicInteger(0);
    }

    public NamedThreadFactory(String whatEver) {
        this.kind = 1;
        this.defaultFactory = Executors.defaultThreadFactory();
        nameSource = whatEver;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread;
        switch (kind) {
            case 0: {
                thread = new Thread(r);
                // getAndIncrement yields 0, 1, 2 and so on, giving names arch_disk_io_0,
                // arch_disk_io_1. It is atomic, so concurrent calls still get distinct numbers.
                thread.setName("arch_disk_io_" + ((AtomicInteger) nameSource).getAndIncrement());
            }
            break;
            default: {
                thread = ((ThreadFactory) defaultFactory).newThread(new ComponentHolder(r));
                // Names are not unique in this mode; every thread from this factory shares the
                // string.
                thread.setName((String) nameSource);
            }
        }
        return thread;
    }
}
