/*
 * Posts one SettingUpdater to the main handler for each entry in PendingMessages.items, passing
 * along the enabled flag fixed at construction. Any throwable raised while looping is sent to
 * ErrorReporter instead of propagating from the loop.
 */
package app.startup;

import app.background.SettingUpdater;
import app.holder.TaggedHolder;
import app.notify.dispatch.PushLogMessage;
import app.push2.ErrorReporter;
import inapp.repository.PendingMessages;
import logging.Logger3;
import mainthread.MainHandler;

public final class DeferredPostRunnable implements Runnable {
    public final boolean enabled;

    @Override
    public final void run() {
        boolean enabled = this.enabled;
        try {
            // An empty list posts nothing.
            for (Object obj : PendingMessages.items) {
                unnamed.FragmentUtils.requireNull(obj);
                MainHandler.handler.post(new SettingUpdater(null, enabled, 2));
            }
        } catch (Throwable obj) {
            TaggedHolder taggedHolder = Logger3.sdkLogHandler;
            ErrorReporter.report(1, obj, PushLogMessage.notifyListeners);
        }
    }

    public DeferredPostRunnable(boolean enabled) {
        this.enabled = enabled;
    }
}
