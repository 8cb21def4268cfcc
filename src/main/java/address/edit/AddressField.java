/*
 * Lists the name and address fields of a postal address, one constant each.
 */
package address.edit;

public enum AddressField {
    FIRSTNAME,
    LASTNAME,
    ADDRESS_1,
    ADDRESS_2,
    CIY,
    STATE,
    ZIP,
    COUNTRY
}
