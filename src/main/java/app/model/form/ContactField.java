/*
 * Three contact form fields: first name, last name and phone.
 */
package app.model.form;

public enum ContactField {
    FIRST_NAME, LAST_NAME, PHONE,
}
