package kotlin.jvm.internal;

/**
 * The MoEngage core data utilities as their sync-interval log lines (tracking.SyncIntervalLogMessage)
 * see them: the log tag the lines begin with.
 */
public final class LogTagHolder {
    public final String tag;

    public LogTagHolder(String tag) {
        this.tag = tag;
    }
}
