package app.product.cell3;

import kotlinx.coroutines.e0_2;

/**
 * Stateless size with one shared instance that callers should reuse.
 */
public final class WrapContentSize extends e0_2 {

    public static final WrapContentSize instance = new WrapContentSize();
}
