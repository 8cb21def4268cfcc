package barcode;

/**
 * Base of the barcode exceptions that are thrown as shared instances without a recorded trace.
 */
public abstract class ThrowableBase extends Exception {

  /** The empty trace a shared instance carries. */
  protected static final StackTraceElement[] STACK_TRACE = new StackTraceElement[0];

  ThrowableBase() {
    super();
  }

}
