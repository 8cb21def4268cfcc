package reactive;

import checks.ObjectChecks;
import java.io.Serializable;

/**
 * Wraps a Throwable so that CompleteNotification.accept can tell it apart from a plain value and
 * send it to onError.
 */
public final class ErrorNotification implements Serializable {
    private static final long serialVersionUID = -8759979445933046293L;
    public final Throwable e;

    public ErrorNotification(Throwable e) {
        this.e = e;
    }

    @Override
    public final boolean equals(Object o) {
        // Equality and hashCode both follow the wrapped throwable, so two wrappers of the same
        // exception compare equal.
        boolean equal = false;
        if (o instanceof ErrorNotification) {
            Throwable other = ((ErrorNotification) o).e;
            equal = ObjectChecks.areEqual(this.e, other);
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return this.e.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("NotificationLite.Error[");
        builder.append(this.e);
        builder.append("]");
        return builder.toString();
    }
}
