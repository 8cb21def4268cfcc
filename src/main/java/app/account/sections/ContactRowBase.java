/*
 * Declares an empty abstract base class with no fields or methods.
 */
package app.account.sections;

public abstract class ContactRowBase {

}
