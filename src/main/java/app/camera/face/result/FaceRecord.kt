/*
 * Holds one face entry's identifiers, file paths, timestamp text and two integer values, and can
 * be passed between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order, and CREATOR reads them back in that same order.
 */
package app.camera.face.result

import android.os.Parcel
import android.os.Parcelable

data class FaceRecord(
    val faceId: String,
    val imagePath: String,
    val modelPath: String,
    val cameraId: String,
    val timestamp: String,
    val extra: String,
    val rotation: Int,
    val quality: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A Parcel has no field names, so these six strings and two ints must match createFromParcel's
     * order and types exactly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(faceId)
        dest.writeString(imagePath)
        dest.writeString(modelPath)
        dest.writeString(cameraId)
        dest.writeString(timestamp)
        dest.writeString(extra)
        dest.writeInt(rotation)
        dest.writeInt(quality)
    }

    companion object CREATOR : Parcelable.Creator<FaceRecord> {
        override fun createFromParcel(parcel: Parcel): FaceRecord {
            // The !! checks throw if a string slot reads back null, which writeToParcel never
            // writes.
            return FaceRecord(
                faceId = parcel.readString()!!,
                imagePath = parcel.readString()!!,
                modelPath = parcel.readString()!!,
                cameraId = parcel.readString()!!,
                timestamp = parcel.readString()!!,
                extra = parcel.readString()!!,
                rotation = parcel.readInt(),
                quality = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FaceRecord?> {
            return arrayOfNulls(size)
        }
    }
}
