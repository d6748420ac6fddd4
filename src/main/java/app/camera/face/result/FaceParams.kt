/*
 * Holds one photo's details and moves them through an Android Parcel: writeToParcel writes the
 * fields in a fixed order, and CREATOR reads them back in that same order. equals and hashCode
 * cover all eleven fields, including the mutable selected flag. toString joins decoded labels with
 * the field values.
 */
package app.camera.face.result

import android.os.Parcel
import android.os.Parcelable
import shared.text.StringDecoder
import app.common.codec.text.impl.StringCodec
import app.common.io.text.ByteArrayTextReaderC

/**
 * 拍照信息
 */
internal class FaceParams(
    val name: String,
    val title: String,
    val path: String,
    val mimeType: String,
    val author: String,
    val date: String,
    val location: String,
    val extra: String,
    val width: Int,
    val height: Int,
    var selected: Boolean
) : Parcelable {

    /**
     * Keep this write order in step with createFromParcel; swapping two strings would silently
     * swap the fields on the other side.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(title)
        dest.writeString(path)
        dest.writeString(mimeType)
        dest.writeString(author)
        dest.writeString(date)
        dest.writeString(location)
        dest.writeString(extra)
        dest.writeInt(width)
        dest.writeInt(height)
        // Parcel has no boolean writer used here, so the flag goes as a byte, 1 or 0.
        dest.writeByte(if (selected) 1 else 0)
    }

    /**
     * The object holds no file descriptors, so there are no special contents to report.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FaceParams) return false
        // selected is compared too, so two records of the same photo differ while only one is
        // selected.
        return name == other.name
                && title == other.title
                && path == other.path
                && mimeType == other.mimeType
                && author == other.author
                && date == other.date
                && location == other.location
                && extra == other.extra
                && width == other.width
                && height == other.height
                && selected == other.selected
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash; toggling selected changes only
     * the last addend, by 1, so a record already stored in a HashSet or map key would no longer be
     * found.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + mimeType.hashCode()
        result = 31 * result + author.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + extra.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + (if (selected) 1 else 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 245)).append(name)
            .append(StringDecoder.decode(byteArrayOf(), 43)).append(title)
            .append(StringDecoder.decode(byteArrayOf(), 149)).append(path)
            .append(StringCodec.decode(byteArrayOf(), 85)).append(mimeType)
            .append(StringCodec.decode(byteArrayOf(), 185)).append(author)
            .append(StringCodec.decode(byteArrayOf(), 49)).append(date)
            .append(StringDecoder.decode(byteArrayOf(), 46)).append(location)
            .append(StringCodec.decode(byteArrayOf(), 151)).append(extra)
            .append(StringDecoder.decode(byteArrayOf(), 72)).append(width)
            .append(StringDecoder.decode(byteArrayOf(), 26)).append(height)
            .append(StringDecoder.decode(byteArrayOf(), 129)).append(selected)
        // The joined labels and values are passed on to buildWithSuffix, which makes the returned
        // text.
        return ByteArrayTextReaderC.buildWithSuffix(byteArrayOf(-60), 237, builder)
    }

    /**
     * Android finds the creator through a static field named CREATOR, which naming the companion
     * object provides.
     */
    companion object CREATOR : Parcelable.Creator<FaceParams> {
        override fun createFromParcel(parcel: Parcel): FaceParams {
            return FaceParams(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readByte() != 0.toByte()
            )
        }

        override fun newArray(size: Int): Array<FaceParams?> {
            return arrayOfNulls(size)
        }
    }
}
