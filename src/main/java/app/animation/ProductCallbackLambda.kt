/*
 * Adapts one stored callback to many call shapes chosen by kind: some branches forward the
 * argument as is, and others unpack, wrap or test it first. Kinds 0 to 3 split a packed Long into
 * two Ints, pass one through the callback and repack them. Kinds 7 and 8 also write the shared
 * fields d and c of i1.o_2, each under the lock i1.o_2.b.
 */
package app.animation

import com.dorravex.model.api.product.Product
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import kotlin.jvm.internal.Lambda

class ProductCallbackLambda(
    val kind: Int,
    val callback: Function1<Any?, Any?>,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    private fun createSnapshot(p1: Any?): i1.i_2 {
        val invalid = p1 as i1.n_2
        val snapshot = callback.invoke(invalid) as i1.i_2
        synchronized(i1.o_2.b) {
            // This write to c is serialized with kind 7's counter update because both hold
            // i1.o_2.b.
            i1.o_2.c = i1.o_2.c.h(snapshot.d())
        }
        return snapshot
    }

    fun onProduct(product: ProductState) {
        callback.invoke(product)
    }

    fun onVariation(variation: ProductVariationState) {
        callback.invoke(variation)
    }

    fun onFocusChanged(focusState: n1.n_2) {
        // The callback only ever receives true here; a false result from a() makes no call.
        if ((focusState as n1.o_2).a()) {
            callback.invoke(true)
        }
    }

    fun onTextFieldValue(value: q2.d0_2) {
        callback.invoke(value)
    }

    // applies the callback to the x (kinds 0 and 2) or y (other kinds) part of a packed offset
    fun mapOffset(packed: Long): Long {
        return when (kind) {
            // packed shr 32 then toInt keeps the high 32 bits, so (3L shl 32) or 7L yields 3 as
            // the first part.
            0 -> rg.d_2.b((callback.invoke((packed shr 32).toInt()) as Number).toInt(), x2.l_2.b(packed))
            1 -> rg.d_2.b((packed shr 32).toInt(), (callback.invoke(x2.l_2.b(packed)) as Number).toInt())
            2 -> rg.d_2.b((callback.invoke((packed shr 32).toInt()) as Number).toInt(), x2.l_2.b(packed))
            else -> rg.d_2.b((packed shr 32).toInt(), (callback.invoke(x2.l_2.b(packed)) as Number).toInt())
        }
    }

    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return x2.l_2(mapOffset((p1 as x2.l_2).a))
            1 -> return x2.l_2(mapOffset((p1 as x2.l_2).a))
            2 -> return x2.l_2(mapOffset((p1 as x2.l_2).a))
            3 -> return x2.l_2(mapOffset((p1 as x2.l_2).a))
            4 -> return callback.invoke((p1 as Number).toLong() / 1L)
            5 -> {
                p1!!
                // the lambda's receiver is always missing here
                throw NullPointerException()
            }
            6 -> return t0.r1_2(p1 as t0.s1_2, callback)
            7 -> {
                val invalid = p1 as i1.n_2
                // Postfix ++ returns the value from before the increment, so with d at 5 the id is
                // 5 and d becomes 6.
                val id = synchronized(i1.o_2.b) { i1.o_2.d++ }
                return i1.g_2(id, invalid, callback)
            }
            8 -> return createSnapshot(p1)
            10 -> onVariation(p1 as ProductVariationState)
            11 -> onVariation(p1 as ProductVariationState)
            12 -> return callback.invoke(p1 as Product) as Boolean?
            13 -> onProduct(p1 as ProductState)
            14 -> onProduct(p1 as ProductState)
            15 -> onProduct(p1 as ProductState)
            16 -> {
                val text = p1 as String
                callback.invoke(q2.d0_2(text, 0L, 6))
            }
            17 -> onTextFieldValue(p1 as q2.d0_2)
            18 -> onFocusChanged(p1 as n1.n_2)
            19 -> onTextFieldValue(p1 as q2.d0_2)
            20 -> onFocusChanged(p1 as n1.n_2)
            21 -> onTextFieldValue(p1 as q2.d0_2)
            else -> return callback.invoke(p1 as ez.a0_2)!!.toString()
        }
        // Kinds 10, 11 and 13 to 21 end here with Unit, while unlisted kinds return the callback's
        // result as a String and throw if that result is null.
        return Unit
    }
}
