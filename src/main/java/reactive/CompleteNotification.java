/*
 * Replays a stored notification value to an RxJava Observer. COMPLETE leads to onComplete, an
 * ErrorNotification to onError, a DisposableNotification to onSubscribe, and any other value to
 * onNext. accept returns true only for the two terminal cases.
 */
package reactive;

import io.reactivex.rxjava3.core.Observer;

public enum CompleteNotification {
    COMPLETE;

    public static boolean accept(Observer observer, Object value) {
        if (value == CompleteNotification.COMPLETE) {
            observer.onComplete();
            return true;
        }
        if (value instanceof ErrorNotification) {
            observer.onError(((ErrorNotification)value).e);
            return true;
        } else {
            if (value instanceof DisposableNotification) {
                observer.onSubscribe(((DisposableNotification) value).d);
                return false;
            }
            observer.onNext(value);
            return false;
        }
    }

    @Override
    public final String toString() {
        return "NotificationLite.Complete";
    }
}
