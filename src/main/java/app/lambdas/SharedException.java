/*
 * Two shared instances of this SharedBase subtype, created at class load.
 */
package app.lambdas;

public final class SharedException extends SharedBase {
  public static final SharedException first = new SharedException();

  public static final SharedException second = new SharedException();

}
