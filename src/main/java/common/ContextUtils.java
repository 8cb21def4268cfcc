package common;

import android.app.Application;
import android.content.Context;

import dagger.hilt.android.internal.Contexts;

/** The application behind a context (Hilt's Contexts.getApplication; null when there is none). */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static Application getApplication(Context context) {
        return Contexts.getApplication(context);
    }
}
