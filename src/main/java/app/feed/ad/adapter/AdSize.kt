/*
 * Parcelable pair of width and height with value equality. The parcel constructor reads the two
 * ints in the same order that writeToParcel writes them, so changing only one of the orders would
 * swap width and height. CREATOR lets Android rebuild instances from a parcel.
 */
package app.feed.ad.adapter

import android.os.Parcel
import android.os.Parcelable

class AdSize(
    val width: Int,
    val height: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    /**
     * No special contents such as file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true;
        if (other is AdSize) run {
            return width == other.width && height == other.height
        }
        return false
    }
    /**
     * Combines both fields, e.g. width 2 and height 3 give 2 * 31 + 3 = 65.
     */
    override fun hashCode(): Int = width * 31 + height

    override fun toString(): String =
        oOO0O0.o0oOoo0.o0oOooOO.ooO0o0Oo.ooO0o0Oo.oOooO0Oo(
            byteArrayOf(),
            238,
            StringBuilder().append(oO00OO00.o0O00o.ooOo0Oo_2.ooOooO0O(byteArrayOf(), 25))
                .append(width)
                .append(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 255))
                .append(height)
        )
    companion object CREATOR : Parcelable.Creator<AdSize> {
        override fun createFromParcel(parcel: Parcel): AdSize {
            return AdSize(parcel)
        }

        override fun newArray(size: Int): Array<AdSize?> {
            return arrayOfNulls(size)
        }
    }
}
