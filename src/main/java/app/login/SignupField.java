/*
 * Seven signup form fields, from first name through phone number.
 */
package app.login;

public enum SignupField {
    FIRSTNAME,
    LASTNAME,
    EMAIL,
    PASSWORD,
    DOB,
    NATIONALITY,
    PHONE_NUMBER
}
