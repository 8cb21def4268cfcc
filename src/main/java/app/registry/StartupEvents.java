package app.registry;

import app.engine.EngineConfig;
import app.scheduling.Scheduler;
import app.tasks.IndexedTask;
import datacenter.CornerTagComposables;

public abstract class StartupEvents {
    /**
     * Both fields are set in the static block, so the first read of either makes all four lazy
     * calls.
     */
    public static final Scheduler firstEvent;
    public static final Scheduler secondEvent;

    // Creates four lazy schedulers in this order; only the second and third are kept
    static {
        CornerTagComposables.lazy(new IndexedTask(5));
        firstEvent = CornerTagComposables.lazy(new IndexedTask(2));
        secondEvent = CornerTagComposables.lazy(new IndexedTask(3));
        int i = EngineConfig.defaultValue;
        CornerTagComposables.lazy(new IndexedTask(4));
    }
}
