/*
 * An immutable pair of strings that can travel in a Parcel; writeToParcel and the creator must use
 * the same field order so a round trip restores first, then second.
 */
package app.ui.pagedata

import android.os.Parcel
import android.os.Parcelable
import app.core.PopupConfig.ByteStringCodec.ByteStringDecoder

data class StringPair(
    val first: String,
    val second: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(first)
        parcel.writeString(second)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StringPair> = StringPairCreator()
    }

    private class StringPairCreator : Parcelable.Creator<StringPair> {
        override fun createFromParcel(parcel: Parcel): StringPair {
            // Reads back in the order writeToParcel wrote; a null string in the parcel throws here
            // through the non-null assertion.
            return StringPair(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<StringPair?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        // Joins a decoded prefix, first, a decoded separator, second and a closing parenthesis.
        return (buildString {
            append(ByteStringDecoder.decode(byteArrayOf(), 120))
            append(first)
            append(ByteStringDecoder.decode(byteArrayOf(), 12))
        } + second) + ')'
    }
}
