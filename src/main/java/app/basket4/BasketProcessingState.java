/*
 * Two basket processing phases; ResetBasketStateAction moves the basket back to IDLE.
 */
package app.basket4;

public enum BasketProcessingState {
    IDLE,
    PROCESSING
}
