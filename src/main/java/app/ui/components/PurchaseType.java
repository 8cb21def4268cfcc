/*
 * Three purchase kinds, with NONE standing for no purchase.
 */
package app.ui.components;

/** Purchase types. */
public enum PurchaseType {
  NONE,
  SUBSCRIPTION,
  ONETIME,
}
