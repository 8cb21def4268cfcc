/*
 * Restores parcelled objects of many types through one Parcelable.Creator, choosing the type by
 * the kind given at construction. createFromParcel and newArray use the same kind table, so for a
 * given kind both produce the same type. Kinds 0 to 28 each map to one class. Any other value,
 * including 29 and negatives, maps to oe.c_2.
 */
package app.core3

import android.os.Parcel
import android.os.Parcelable

class ParcelCreator : Parcelable.Creator<Any> {

    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }


    /**
     * Most kinds hand the whole parcel to the type's own constructor, which must read fields in
     * the order they were written.
     */
    override fun createFromParcel(parcel: Parcel) = when (kind) {
        0 -> ChangeListener(parcel)
        1 -> com.facebook.AccessToken(parcel)
        2 -> sb.i_2(parcel)
        3 -> sb.k_2(parcel)
        4 -> sb.l_2(parcel)
        // Kind 5 reads three ints, then four strings, in that order. It fills the last three
        // arguments with null, null and false instead of reading them.
        5 -> sb.y_2(
            parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), null, null, false
        )
        6 -> sb.g0_2(parcel)
        7 -> sb.p0_2(parcel)
        8 -> rc.b(parcel)
        9 -> rc.i_2(parcel)
        10 -> rc.l_2(parcel)
        11 -> rc.o_2(parcel)
        12 -> rc.p_2(parcel)
        13 -> rc.q_2(parcel)
        14 -> rc.v_2(parcel)
        15 -> rc.s_2(parcel)
        16 -> rc.u_2(parcel)
        17 -> rc.p0_2(parcel)
        18 -> vd.j_2(parcel)
        19 -> vd.i_2(parcel)
        20 -> je.b(parcel)
        21 -> {
            // The string is written before the int
            val value = parcel.readString()!!
            ke.a_2(parcel.readInt(), value)
        }
        22 -> le.a_2(parcel)
        23 -> me.a_2(parcel)
        24 -> me.b(parcel)
        25 -> ne.b(parcel)
        26 -> ne.c_2(parcel)
        27 -> oe.a_2(parcel)
        28 -> oe.b(parcel)
        else -> oe.c_2(parcel)
    }

    /**
     * Returns an array of nulls of the requested size, typed to match createFromParcel for the
     * same kind; size 0 gives an empty array.
     */
    override fun newArray(size: Int) =
        when (kind) {
            0 -> arrayOfNulls<ChangeListener>(size)
            1 -> arrayOfNulls<com.facebook.AccessToken>(size)
            2 -> arrayOfNulls<sb.i_2>(size)
            3 -> arrayOfNulls<sb.k_2>(size)
            4 -> arrayOfNulls<sb.l_2>(size)
            5 -> arrayOfNulls<sb.y_2>(size)
            6 -> arrayOfNulls<sb.g0_2>(size)
            7 -> arrayOfNulls<sb.p0_2>(size)
            8 -> arrayOfNulls<rc.b>(size)
            9 -> arrayOfNulls<rc.i_2>(size)
            10 -> arrayOfNulls<rc.l_2>(size)
            11 -> arrayOfNulls<rc.o_2>(size)
            12 -> arrayOfNulls<rc.p_2>(size)
            13 -> arrayOfNulls<rc.q_2>(size)
            14 -> arrayOfNulls<rc.v_2>(size)
            15 -> arrayOfNulls<rc.s_2>(size)
            16 -> arrayOfNulls<rc.u_2>(size)
            17 -> arrayOfNulls<rc.p0_2>(size)
            18 -> arrayOfNulls<vd.j_2>(size)
            19 -> arrayOfNulls<vd.i_2>(size)
            20 -> arrayOfNulls<je.b>(size)
            21 -> arrayOfNulls<ke.a_2>(size)
            22 -> arrayOfNulls<le.a_2>(size)
            23 -> arrayOfNulls<me.a_2>(size)
            24 -> arrayOfNulls<me.b>(size)
            25 -> arrayOfNulls<ne.b>(size)
            26 -> arrayOfNulls<ne.c_2>(size)
            27 -> arrayOfNulls<oe.a_2>(size)
            28 -> arrayOfNulls<oe.b>(size)
            else -> arrayOfNulls<oe.c_2>(size)
        }

}
