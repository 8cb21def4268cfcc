package app.registry;

import app.engine.EngineConfig;
import io.reactivex.rxjava3.core.Scheduler;
import app.tasks.IndexedTask;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public abstract class StartupEvents {
    /**
     * Both fields are set in the static block, so the first read of either makes all four lazy
     * calls.
     */
    public static final Scheduler firstEvent;
    public static final Scheduler secondEvent;

    // Creates four lazy schedulers in this order; only the second and third are kept
    static {
        RxJavaPlugins.initSingleScheduler(new IndexedTask(5));
        firstEvent = RxJavaPlugins.initComputationScheduler(new IndexedTask(2));
        secondEvent = RxJavaPlugins.initIoScheduler(new IndexedTask(3));
        int i = EngineConfig.defaultValue;
        RxJavaPlugins.initNewThreadScheduler(new IndexedTask(4));
    }
}
