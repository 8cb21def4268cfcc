package kotlin.jvm.internal;

/**
 * The MoEngage core data utilities as their sync-interval log lines (tracking.SyncIntervalLogMessage)
 * see them: the log tag (a) the lines begin with.
 */
public final class g0_2 {
    public final String a;

    public g0_2(String a) {
        this.a = a;
    }
}
