/*
 * Checked exception for barcode writing, with or without a message.
 */
package barcode;

public final class WriterException extends Exception {

  public WriterException() {
    super();
  }

  public WriterException(String message) {
    super(message);
  }

}
