/*
 * A one-argument function whose state selects an action on sizeValue. State 0 draws through the
 * given object using half of one of its dimensions. State 1 stores a cursor key on a receiver.
 * States 2 and above record sizeValue as an HTTP request or response content length.
 */
package app.ui.compose3

class MetricLambda(
	val sizeValue: Long,
	val state: Int
) : (Any?) -> Any? {

   override fun invoke(p1: Any?): Any? {
        when (state) {
            0 -> {
                val d = p1 as m1.d_2
                // w is half of the value o1.f_2.d derives from d.h().
                val w = o1.f_2.d(d.h()) / 2.0f
                val r = kotlinx.coroutines.e0_2.Q0(d, w)
                val c = vm.h_2.y(5, sizeValue)
                return d.a(f0.e3_2(w, r, c))
            }

            1 -> {
                val u = p1 as i2.u_2
                val c = s0.l_2.c
                val sv = s0.k_2(FilterKey.Cursor, sizeValue)
                (u as i2.j_2).e(c, sv)
            }

            2 -> {
                val length = p1 as io.sentry.r0_2
                // A size of zero or less is not recorded. The same holds for the response branch.
                if (sizeValue > 0L) {
                    length.l(sizeValue, "http.request_content_length")
                }
            }

            else -> {
                val r0 = p1 as io.sentry.r0_2
                if (sizeValue > 0L) {
                    r0.l(sizeValue, "http.response_content_length")
                }
            }
        }
        // States 1 to 3 return Unit. State 0 returns its own result early.
        return Unit
    }
}
