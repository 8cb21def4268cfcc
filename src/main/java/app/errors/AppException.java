/*
 * Declares an abstract checked exception type with no members of its own.
 */
package app.errors;

public abstract class AppException extends Exception {
}
