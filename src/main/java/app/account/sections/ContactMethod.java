/*
 * Lists the three contact channels: Phone, WhatsApp and Email.
 */
package app.account.sections;

public enum ContactMethod {
    Phone,
    WhatsApp,
    Email
}
