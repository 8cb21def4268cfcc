/*
 * Empty abstract base that FormFieldType extends; it declares no members.
 */
package app.model.form;

public abstract class FormFieldBase {
}
