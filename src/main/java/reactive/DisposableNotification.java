/*
 * Wraps a Disposable so that CompleteNotification.accept can tell it apart from a plain value and
 * pass d to onSubscribe.
 */
package reactive;

import io.reactivex.rxjava3.disposables.Disposable;
import java.io.Serializable;

public final class DisposableNotification implements Serializable {
    private static final long serialVersionUID = -7482590109178395495L;
    public final Disposable d;

    public DisposableNotification(Disposable d) {
        this.d = d;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("NotificationLite.Disposable[");
        builder.append(this.d);
        builder.append("]");
        return builder.toString();
    }
}
