/*
 * Keeps one shared instance whose stack trace is set once from ThrowableBase.STACK_TRACE during
 * class initialization.
 */
package barcode;

/**
 * Used as a lightweight exception.
 *
 */
public final class StacklessException extends ThrowableBase {

  public static final StacklessException INSTANCE;
  static {
    INSTANCE = new StacklessException();
    INSTANCE.setStackTrace(ThrowableBase.STACK_TRACE);
  }

}
