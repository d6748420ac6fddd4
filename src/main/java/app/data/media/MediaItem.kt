/*
 * Holds one media entry's fields and makes it Parcelable so it can be written to and read back
 * from an Android Parcel. writeToParcel and createFromParcel must handle the ten fields in the
 * same order with matching read and write types. A Parcel stores no field names, so any mismatch
 * shifts every later field. toString joins the fields in declaration order, putting a separator
 * text from the decoding helpers before each one.
 */
package app.data.media

import android.os.Parcel
import android.os.Parcelable
import app.common.strings.codec.impl.StringCodec
import app.common.text.builder.StringBuilderCodec
import support.text.StringDecoder

data class MediaItem(
    @JvmField val remoteId: Long? = 0L,
    @JvmField val title: String? = "",
    @JvmField val subtitle: String? = "",
    @JvmField val parentId: Long? = 0L,
    @JvmField val path: String? = "",
    @JvmField val size: Long = 0L,
    @JvmField val mimeType: String? = "",
    @JvmField val url: String? = "",
    @JvmField val thumbnailUrl: String? = "",
    @JvmField val checksum: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue is used instead of writeLong so the nullable Long survives. A null is stored
        // as a null entry and read back as null.
        dest.writeValue(remoteId)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeValue(parentId)
        dest.writeString(path)
        // size is non-null, so it uses a plain writeLong. createFromParcel must read it with
        // readLong at this same position.
        dest.writeLong(size)
        dest.writeString(mimeType)
        dest.writeString(url)
        dest.writeString(thumbnailUrl)
        dest.writeString(checksum)
    }

    companion object CREATOR : Parcelable.Creator<MediaItem> {

        override fun createFromParcel(src: Parcel): MediaItem {
            // This class loader is passed to readValue. The as? Long cast yields null both for a
            // null entry and for any value that is not a Long.
            val loader = Long::class.java.classLoader
            return MediaItem(
                src.readValue(loader) as? Long,
                src.readString(),
                src.readString(),
                src.readValue(loader) as? Long,
                src.readString(),
                src.readLong(),
                src.readString(),
                src.readString(),
                src.readString(),
                src.readString()
            )
        }

        override fun newArray(size: Int): Array<MediaItem?> = arrayOfNulls(size)
    }

    /**
     * Appends a decoded separator before each of the ten fields, then passes the builder to
     * StringBuilderCodec.finish to produce the returned text.
     */
    override fun toString(): String {
        val builder = StringBuilder().apply {
            append(StringCodec.decode(byteArrayOf(), 244))
            append(remoteId)
            append(StringCodec.decode(byteArrayOf(), 182))
            append(title)
            append(StringCodec.decode(byteArrayOf(), 55))
            append(subtitle)
            append(StringDecoder.decode(byteArrayOf(), 131))
            append(parentId)
            append(StringDecoder.decode(byteArrayOf(), 232))
            append(path)
            append(StringCodec.decode(byteArrayOf(), 83))
            append(size)
            append(StringDecoder.decode(byteArrayOf(), 103))
            append(mimeType)
            append(StringCodec.decode(byteArrayOf(), 216))
            append(url)
            append(StringCodec.decode(byteArrayOf(), 92))
            append(thumbnailUrl)
            append(StringDecoder.decode(byteArrayOf(), 105))
            append(checksum)
        }
        return StringBuilderCodec.finish(byteArrayOf(75), 98, builder)
    }
}
