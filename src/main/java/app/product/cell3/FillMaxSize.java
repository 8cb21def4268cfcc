/*
 * Stateless e0_2 subtype exposed as one shared instance.
 */
package app.product.cell3;

import kotlinx.coroutines.e0_2;

public final class FillMaxSize extends e0_2 {

    public static final FillMaxSize instance = new FillMaxSize();
}
