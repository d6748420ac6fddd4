/*
 * A mutable item record of a type code, text fields, tags and flags, with a transient holder for a
 * ValueConsumer of ViewSnapshot. Parceling carries a single marker int, so a parceled item comes
 * back with all fields at their defaults.
 */
package app.ui.pagedata

import android.os.Parcel
import android.os.Parcelable
import app.core.PopupConfig.ByteStringCodec.ByteStringDecoder
import app.media.model.ValueConsumer
import text.codec.StringDecoder

class TypedItem() : Parcelable {
    @JvmField
    var type = 0

    @JvmField
    var author: String? = null

    @JvmField
    var summary: String? = null

    @JvmField
    var tags: MutableList<String>? = null

    @JvmField
    var url: String? = null

    @JvmField
    var id: String = ""

    @JvmField
    var extra: String? = ByteStringDecoder.decode(byteArrayOf(), 191)

    @JvmField
    var isPinned: Boolean = false

    @JvmField
    var isEnabled: Boolean = false

    @JvmField
    var source: String? = null

    @JvmField
    var label: String? = null

    @JvmField
    var iconName: String? = null

    @JvmField
    var title: String? = null

    @JvmField
    var footer: String? = null

    /**
     * Excluded from Java serialization; writeToParcel writes no fields anyway.
     */
    @JvmField
    @Transient
    var holder: ValueConsumer<ViewSnapshot>? = null

    fun getType(): Int {
        return type
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // The creator must read exactly this one int so the parcel position stays aligned for any
        // data that follows.
        parcel.writeInt(1)
    }

    override fun toString(): String {
        // Null fields print as "null"; id, url, extra, label, iconName and the flags are left out.
        return StringDecoder.decode(byteArrayOf(), 17) + type +
            ByteStringDecoder.decode(byteArrayOf(), 252) + author +
            ByteStringDecoder.decode(byteArrayOf(), 56) + source +
            ByteStringDecoder.decode(byteArrayOf(), 207) + summary +
            StringDecoder.decode(byteArrayOf(), 97) + title +
            ByteStringDecoder.decode(byteArrayOf(), 80) + tags +
            StringDecoder.decode(byteArrayOf(), 253) + footer +
            ")"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TypedItem?> = TypedItemCreator()

    }

    private class TypedItemCreator : Parcelable.Creator<TypedItem?> {
        override fun createFromParcel(parcel: Parcel): TypedItem {
            // Only a marker int is written; no state is restored.
            parcel.readInt()
            return TypedItem()
        }

        override fun newArray(size: Int): Array<TypedItem?> {
            return arrayOfNulls(size)
        }
    }
}
