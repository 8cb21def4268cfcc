/*
 * Three shared stateless instances, Primary, Secondary and Tertiary, told apart only by identity.
 */
package app.model.form;

public final class FormFieldType extends FormFieldBase {
    public static final FormFieldType Primary = new FormFieldType();
    public static final FormFieldType Secondary = new FormFieldType();
    public static final FormFieldType Tertiary = new FormFieldType();
}
