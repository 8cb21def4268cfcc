/*
 * Bundles many small callbacks into one class, where the `kind` fixed at construction picks the
 * branch each overridden method runs. The same `kind` number means different work in different
 * methods: kind 4 makes `apply` return a start time but makes `c` rebuild an `n0_2` from a Bundle.
 * `c(Bundle)` does most of the work. It reads typed keys from a Bundle and falls back to defaults,
 * nulls or empty collections when keys are missing. `h(Boolean)` changes static flags elsewhere,
 * or reloads event rules from JSON while holding a lock. The remaining methods cast, pair or wrap
 * their arguments, and the instance itself keeps no state besides `kind`.
 */
package app.extractor

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Layout
import android.util.Pair

import app.tasks.g_2

import c5.d0_2
import c5.d_2
import c5.n_2

import com.google.common.collect.ImmutableCollection
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableMap
import com.dordavel.channel.plugin.android.model.repo.LoungeChatsRepo
import com.dordavel.channel.plugin.android.model.repo.LoungeRepo
import com.dordavel.channel.plugin.android.model.repo.UserChatsRepo
import com.dordavel.rx.functions.Func2

import ee.m_2

import notification.s_2
import notification.t_2

import java.util.Arrays
import java.util.UUID

import app.media.e_2

import l5.p_2

import o5.j0_2
import o5.o_2

import org.json.JSONObject

import q1.i_2

import q5.k_2

import app.dispatch2.r_2

import sb.a0_2
import sb.v0

import u5.q_2

import ui.f_2

import app.navigation2.b0_2
import app.navigation2.c0_2
import app.navigation2.e0_2
import app.navigation2.f1_2
import app.navigation2.g0_2
import app.navigation2.g1_2
import app.navigation2.h0_2
import app.navigation2.h1_2
import app.navigation2.j_2
import app.navigation2.n0_2
import app.navigation2.n1_2
import app.navigation2.p0_2
import app.navigation2.q0_2
import app.navigation2.v_2
import app.navigation2.w0
import app.navigation2.w_2

// One class for many small callbacks; kind selects which body runs.
class MultiTaskHandler(
    val kind: Int
) : i_2, z4.i_2, d_2, p_2, q_2, s_2, Func2<Any?, Any?, Any?>, f_2,
    n_2, g_2 {

    /**
     * Passes only `kind` on to the primary constructor, so an instance built this way behaves
     * exactly like one built from `kind` alone.
     */
    constructor(
        eventTime: j5.b,
        loadEventInfo: o5.j_2,
        mediaLoadData: o_2,
        kind: Int
    ) : this(kind)

    /**
     * Builds a fresh one-element array on every call: a `y6.f0_2` made from a `d0_2` created with
     * 0L and a `y6.g_2` over an empty list. `d` returns this array whatever URI and headers it
     * receives.
     */
    fun a(): Array<u5.n_2> {
        val secondTrack = d0_2(0L)
        return arrayOf<u5.n_2>(
            y6.f0_2(
                secondTrack,
                y6.g_2(ImmutableList.of())
            )
        )
    }

    /**
     * Kind 15 calls `c()` on the argument. Every other kind treats the argument as a `j0_2` and
     * releases its `b` field. An argument of the wrong type throws ClassCastException.
     */
    override fun accept(p1: Any?) {
        when (this.kind) {
            15 -> (p1 as l5.n_2).c()
            else -> (p1 as j0_2).b.release()
        }
    }

    /**
     * Kinds 1 and 2 read field `b` or `c` of a `p6.a_2`. Kinds 3 and the default only cast the
     * argument. Kinds 0 and 5 wrap the cast argument in a new object.
     */
    override fun apply(p1: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val result = p1 as c5.b?
                j5.n_2(
                    result
                )
            }
            1 -> (p1 as p6.a_2).b
            2 -> (p1 as p6.a_2).c
            3 -> p1 as n6.p_2?
            4 -> {
                val result = p1 as p6.a_2
                // Example: a `b` of 5000 is returned as 5000, and only the exact sentinel value
                // becomes 0L.
                val startTimeUs = result.b
                // An unset time is reported as zero.
                if (startTimeUs == -9223372036854775807L) 0L else startTimeUs
            }
            5 -> r_2(
                p1 as if_.a_2?
            )
            else -> p1 as m_2?
        }
    }

    /**
     * Each kind rebuilds a different object from Bundle keys. A missing nested Bundle selects a
     * shared default instance instead of being decoded.
     */
    override fun c(p1: Bundle): j_2 {
        return when (this.kind) {
            4 -> {
                // Passing the default "" means a missing key yields "", so the `!!` cannot throw
                // here.
                val mediaId = p1.getString(n0_2.i, "")!!
                val valueBundle = p1.getBundle(n0_2.n)
                // When the nested Bundle exists, `g0_2.t.c` decodes it and the result is cast. The
                // same pattern repeats for the next three configurations.
                val liveConfiguration =
                    if (valueBundle == null) g0_2.f else g0_2.t.c(valueBundle) as g0_2
                val metadataBundle = p1.getBundle(n0_2.o)
                val mediaMetadata =
                    if (metadataBundle == null) q0_2.p0 else q0_2.X0.c(metadataBundle) as q0_2
                val clippingBundle = p1.getBundle(n0_2.s)
                val clippingConfiguration =
                    if (clippingBundle == null) c0_2.v else b0_2.t.c(clippingBundle) as c0_2
                val requestBundle = p1.getBundle(n0_2.t)
                val requestMetadata =
                    if (requestBundle == null) z4.j0_2.d else z4.j0_2.i.c(requestBundle) as z4.j0_2
                val localBundle = p1.getBundle(n0_2.v)
                // Unlike the other configurations, this one has no default and stays null when its
                // Bundle is absent.
                val localConfiguration =
                    if (localBundle != null) h0_2.L.c(localBundle) as h0_2 else null
                n0_2(
                    mediaId,
                    clippingConfiguration,
                    localConfiguration,
                    liveConfiguration,
                    mediaMetadata,
                    requestMetadata
                )
            }
            5 -> {
                // This key is required: a missing key makes `!!` throw NullPointerException. Text
                // that is not a valid UUID makes `UUID.fromString` throw IllegalArgumentException.
                val format = p1.getString(e0_2.n)!!
                val id = UUID.fromString(format)
                val uri = p1.getParcelable<Uri?>(e0_2.o)
                val emptyBundle = Bundle.EMPTY
                // A missing Bundle is replaced by `Bundle.EMPTY`, so the identity check below
                // returns an empty immutable map without walking any keys.
                val valueBundle = p1.getBundle(e0_2.s) ?: emptyBundle
                val value: ImmutableMap<String, String> = if (valueBundle === emptyBundle) {
                    ImmutableMap.of()
                } else {
                    val map = hashMapOf<String, String>()
                    if (valueBundle !== emptyBundle) {
                        // Only String values are copied. A key whose `getString` returns null is
                        // left out of the map.
                        for (t in valueBundle.keySet()) {
                            val string = valueBundle.getString(t)
                            if (string != null) {
                                map[t] = string
                            }
                        }
                    }
                    ImmutableMap.copyOf(map)
                }
                val z = p1.getBoolean(e0_2.t, false)
                val z2 = p1.getBoolean(e0_2.v, false)
                val z3 = p1.getBoolean(e0_2.w, false)
                // A missing list becomes an empty list, so the field set below is never null.
                val integerArrayList = p1.getIntegerArrayList(e0_2.A) ?: ArrayList<Int>()
                val arrayList = ImmutableList.copyOf(integerArrayList)
                val byteArray = p1.getByteArray(e0_2.B)

                // The builder is created with the id first, and the remaining fields are assigned
                // one by one before it is wrapped in `e0_2`.
                val value2 = z4.d0_2(
                    id
                )
                value2.b = uri
                value2.c = ImmutableMap.copyOf(value)
                value2.d = z
                value2.f = z3
                value2.e = z2
                value2.g = ImmutableList.copyOf(arrayList)
                // `Arrays.copyOf` gives the builder its own array, so later writes to the Bundle's
                // array do not reach it.
                value2.h = if (byteArray != null) Arrays.copyOf(
                    byteArray,
                    byteArray.size
                ) else null
                e0_2(
                    value2
                )
            }
            // All three ints default to 0 when their keys are absent.
            6 -> h1_2(
                p1.getInt(h1_2.d, 0),
                p1.getInt(h1_2.e, 0),
                p1.getInt(h1_2.f, 0)
            )
            // CharSequence keys that are absent leave the builder fields null.
            7 -> {
                val builder = p0_2()
                builder.a = p1.getCharSequence(q0_2.q0)
                builder.b = p1.getCharSequence(q0_2.r0)
                builder.c = p1.getCharSequence(q0_2.s0)
                builder.d = p1.getCharSequence(q0_2.t0)
                builder.e = p1.getCharSequence(q0_2.u0)
                builder.f = p1.getCharSequence(q0_2.v0)
                builder.g = p1.getCharSequence(q0_2.w0)
                val byteArray = p1.getByteArray(q0_2.z0)
                val typeKey = q0_2.S0
                // `getInt` returns 0 for an absent key, so checking `containsKey` first lets `k`
                // stay null instead of becoming 0.
                val typeValue = if (p1.containsKey(typeKey)) p1.getInt(typeKey) else null
                // The byte array is cloned, so the builder does not share it with the Bundle.
                builder.j = byteArray?.clone()
                builder.k = typeValue
                builder.l = p1.getParcelable<Uri?>(q0_2.A0)
                builder.x = p1.getCharSequence(q0_2.L0)
                builder.y = p1.getCharSequence(q0_2.M0)
                builder.z = p1.getCharSequence(q0_2.N0)
                builder.C = p1.getCharSequence(q0_2.Q0)
                builder.D = p1.getCharSequence(q0_2.R0)
                builder.E = p1.getCharSequence(q0_2.T0)
                builder.G = p1.getBundle(q0_2.W0)
                // A rating is decoded only when its key exists and maps to a non-null Bundle.
                if (p1.containsKey(q0_2.x0)) {
                    val ratingBundle = p1.getBundle(q0_2.x0)
                    if (ratingBundle != null) {
                        builder.h = f1_2.b.c(ratingBundle) as f1_2
                    }
                }
                if (p1.containsKey(q0_2.y0)) {
                    val ratingBundle = p1.getBundle(q0_2.y0)
                    if (ratingBundle != null) {
                        builder.i = f1_2.b.c(ratingBundle) as f1_2
                    }
                }
                // Each optional number or flag is assigned only when its key is present. Otherwise
                // the builder keeps its own value rather than receiving 0 or false.
                if (p1.containsKey(q0_2.B0)) {
                    builder.m = p1.getInt(q0_2.B0)
                }
                if (p1.containsKey(q0_2.C0)) {
                    builder.n = p1.getInt(q0_2.C0)
                }
                if (p1.containsKey(q0_2.D0)) {
                    builder.o = p1.getInt(q0_2.D0)
                }
                if (p1.containsKey(q0_2.V0)) {
                    builder.p = p1.getBoolean(q0_2.V0)
                }
                if (p1.containsKey(q0_2.E0)) {
                    builder.q = p1.getBoolean(q0_2.E0)
                }
                if (p1.containsKey(q0_2.F0)) {
                    builder.r = p1.getInt(q0_2.F0)
                }
                if (p1.containsKey(q0_2.G0)) {
                    builder.s = p1.getInt(q0_2.G0)
                }
                if (p1.containsKey(q0_2.H0)) {
                    builder.t = p1.getInt(q0_2.H0)
                }
                if (p1.containsKey(q0_2.I0)) {
                    builder.u = p1.getInt(q0_2.I0)
                }
                if (p1.containsKey(q0_2.J0)) {
                    builder.v = p1.getInt(q0_2.J0)
                }
                if (p1.containsKey(q0_2.K0)) {
                    builder.w = p1.getInt(q0_2.K0)
                }
                if (p1.containsKey(q0_2.O0)) {
                    builder.A = p1.getInt(q0_2.O0)
                }
                if (p1.containsKey(q0_2.P0)) {
                    builder.B = p1.getInt(q0_2.P0)
                }
                if (p1.containsKey(q0_2.U0)) {
                    builder.F = p1.getInt(q0_2.U0)
                }
                q0_2(builder)
            }
            9 -> {
                // The type number selects which decoder reads the same Bundle. A missing key gives
                // -1.
                val type = p1.getInt(f1_2.a, -1)
                val c = when (type) {
                    0 -> {
                        w_2.h.c(p1) as f1_2
                    }
                    1 -> {
                        w0.e.c(p1) as f1_2
                    }
                    2 -> {
                        g1_2.h.c(p1) as f1_2
                    }
                    3 -> {
                        z4.i1_2.h.c(p1) as f1_2
                    }
                    else -> {
                        // Any other type, such as 4 or a missing key (-1), ends decoding with this
                        // exception.
                        throw IllegalArgumentException("Unknown RatingType: $type")
                    }
                }
                c
            }
            11 -> {
                // Each Bundle in the list is converted through `x2.g_2.s0` with `v_2.X0`. A
                // missing list gives an empty collection.
                val parcelableArrayList = p1.getParcelableArrayList<Bundle>(n1_2.f)
                val formats: ImmutableCollection<v_2> = if (parcelableArrayList == null) {
                    ImmutableList.of()
                } else {
                    x2.g_2.s0(v_2.X0, parcelableArrayList)
                }
                // A missing string defaults to "".
                val string = p1.getString(n1_2.h, "")
                n1_2(string, formats.toTypedArray())
            }
            13 -> {
                // A builder is filled only from keys that are present, so absent keys keep the
                // builder's own values.
                val a_2 = b5.a_2()
                val charSequence = p1.getCharSequence(b5.b.L)
                if (charSequence != null) {
                    a_2.a = charSequence
                }

                val serializable = p1.getSerializable(b5.b.M) as Layout.Alignment?
                if (serializable != null) {
                    a_2.c = serializable
                }

                val serializable2 = p1.getSerializable(b5.b.P) as Layout.Alignment?
                if (serializable2 != null) {
                    a_2.d = serializable2
                }

                val bitmap = p1.getParcelable<Bitmap>(b5.b.S)
                if (bitmap != null) {
                    a_2.b = bitmap
                }

                // Line and line type are set together only when both keys exist, so one is never
                // set without the other.
                if (p1.containsKey(b5.b.U) && p1.containsKey(b5.b.X)) {
                    val line = p1.getFloat(b5.b.U)
                    val lineType = p1.getInt(b5.b.X)
                    a_2.e = line
                    a_2.f = lineType
                }
                if (p1.containsKey(b5.b.Y)) {
                    a_2.g = p1.getInt(b5.b.Y)
                }
                if (p1.containsKey(b5.b.Z)) {
                    a_2.h = p1.getFloat(b5.b.Z)
                }
                if (p1.containsKey(b5.b.g0)) {
                    a_2.i = p1.getInt(b5.b.g0)
                }
                // Position and anchor are likewise set only as a pair.
                if (p1.containsKey(b5.b.i0) && p1.containsKey(b5.b.h0)) {
                    val line2 = p1.getFloat(b5.b.i0)
                    val lineAnchor = p1.getInt(b5.b.h0)
                    a_2.k = line2
                    a_2.j = lineAnchor
                }
                if (p1.containsKey(b5.b.j0)) {
                    a_2.l = p1.getFloat(b5.b.j0)
                }
                if (p1.containsKey(b5.b.k0)) {
                    a_2.m = p1.getFloat(b5.b.k0)
                }
                // A present `l0` stores its int and sets `n` to true.
                if (p1.containsKey(b5.b.l0)) {
                    a_2.o = p1.getInt(b5.b.l0)
                    a_2.n = true
                }
                // This check runs after `l0`, so `n` ends true only when `l0` is present and `m0`
                // is true. Example: `l0`=5 with `m0` absent leaves `o`=5 and `n`=false.
                if (!p1.getBoolean(b5.b.m0, false)) {
                    a_2.n = false
                }
                if (p1.containsKey(b5.b.n0)) {
                    a_2.p = p1.getInt(b5.b.n0)
                }
                if (p1.containsKey(b5.b.o0)) {
                    a_2.q = p1.getFloat(b5.b.o0)
                }

                // Turns the filled builder into the returned value.
                val c2 = a_2.a()
                c2
            }
            else -> {
                // Both ints default to -1 when absent. Whether both are non-negative is passed to
                // `qc.a_2.q0` before construction.
                val i = p1.getInt(k_2.d, -1)
                val intArray = p1.getIntArray(k_2.e)
                val i2 = p1.getInt(k_2.f, -1)
                qc.a_2.q0(i >= 0 && i2 >= 0)
                k_2(
                    i,
                    i2,
                    intArray!!
                )
            }
        }
    }

    override fun d(
        p1: Uri?,
        p2: Map<String?, String?>?
    ): Array<u5.n_2> {
        return a()
    }

    /**
     * Returns the input unchanged, for example 2.5 gives 2.5.
     */
    override fun e(p1: Double): Double {
        return p1
    }

    /**
     * Kinds 25 to 28 react only when `p1` is true. Any other kind copies `p1`, true or false, into
     * a shared AtomicBoolean.
     */
    override fun h(p1: Boolean) {
        when (this.kind) {
            25 -> {
                // Registers three handlers, one for each notification type, only when both `p1`
                // and `v0.a()` are true.
                if (p1 && v0.a()) {
                    ic.v_2.a(kc.d_2(0), t_2.CrashReport)
                    ic.v_2.a(e_2(0), t_2.ErrorReport)
                    ic.v_2.a(kc.f_2(0), t_2.AnrReport)
                }
            }
            26 -> if (p1) {
                a0_2.l = true
            }
            27 -> if (p1) {
                try {
                    // The task goes to the executor returned by `a0_2.c()`.
                    a0_2.c().execute(com.appsflyer.internal.k_2(5))
                } catch (e: Exception) {
                }
            }
            28 -> if (p1) {
                // The flag is set before the lock is taken, so it is already true while the rules
                // are loading.
                yb.b.b = true
                // `c` is cleared and refilled while `yb.b.a` is held, so code that uses the same
                // lock never sees a half-filled list.
                synchronized(yb.b.a) {
                    try {
                        val startTimeMs23 = ic.a0_2.f(
                            a0_2.b(),
                            false
                        )
                        if (startTimeMs23 != null) {
                            val string =
                                startTimeMs23.o
                            // Nothing is cleared when the stored text is null or empty, so the
                            // earlier rules remain.
                            if (string != null && string.isNotEmpty()) {
                                val jSONObject = JSONObject(string)
                                yb.b.c.clear()
                                val keys = jSONObject.keys()
                                while (keys.hasNext()) {
                                    // Each top-level key is an event name. Events marked
                                    // `is_deprecated_event` go into `d`; every other event becomes
                                    // an entry in `c`. Example: {"buy":{"deprecated_param":["x"]}}
                                    // adds an entry for "buy" whose `b` is built from ["x"].
                                    val next = keys.next()
                                    val optJSONObject =
                                        jSONObject.getJSONObject(next)
                                    if (optJSONObject != null) {
                                        if (optJSONObject.optBoolean("is_deprecated_event")) {
                                            yb.b.d.add(next)
                                        } else {
                                            val optJSONArray =
                                                optJSONObject.optJSONArray("deprecated_param")
                                            val yVar = yb.a_2(
                                                next,
                                                ArrayList<String>()
                                            )
                                            if (optJSONArray != null) {
                                                // The entry's list is replaced only when
                                                // `deprecated_param` exists; otherwise it keeps the
                                                // empty list it was created with.
                                                yVar.b =
                                                    ic.n0_2.g(
                                                        optJSONArray
                                                    )
                                            }
                                            yb.b.c.add(yVar)
                                        }
                                    }
                                }
                            }
                        }
                    } catch (unused: Exception) {
                    }
                }
            }
            else -> {
                // Stores `p1` into the shared flag `wb.c_2.e`, so a later call overwrites the
                // value.
                val atomicBoolean = wb.c_2.e
                atomicBoolean.set(p1)
            }
        }
    }

    /**
     * Both branches only cast the result, so a non-null value of another type throws
     * ClassCastException.
     */
    override fun onSuccess(result: Any?) {
        when (this.kind) {
            0 -> {
                result as Void?
            }
            else -> {
                result as Void?
            }
        }
    }

    /**
     * Every branch only casts the argument to `j5.c_2`.
     */
    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                p1 as j5.c_2
            }
            1 -> {
                p1 as j5.c_2
            }
            else -> {
                p1 as j5.c_2
            }
        }
    }

    /**
     * Kind 0 pairs the two Integers in an `android.util.Pair`. Every other kind builds a
     * `LoungeChatsRepo` from the two repositories.
     */
    override fun call(p1: Any?, p2: Any?): Any? {
        return when (this.kind) {
            0 -> {
                Pair(
                    p1 as Int?,
                    p2 as Int?
                )
            }
            else -> {
                LoungeChatsRepo(
                    p1 as LoungeRepo?,
                    p2 as UserChatsRepo?
                )
            }
        }
    }

    /**
     * Does nothing.
     */
    override fun release() {}
}
