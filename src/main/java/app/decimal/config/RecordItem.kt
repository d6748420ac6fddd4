/*
 * Holds a record of name, title, subtitle and count, all nullable and mutable. Equality and
 * hashing use only these four fields, and toString joins them with decoded labels.
 */
package app.decimal.config

import data.json.ElapsedTimer
import app.support.builder.text.ByteArrayTextReaderC
import secure.strings.StringDecoder

data class RecordItem(
   var name: String?,
   var title: String?,
   var subtitle: String?,
   var count: Int?
) : ElapsedTimer() {

   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // State inherited from ElapsedTimer takes no part in equality.
      if (other !is RecordItem) return false
      return name == other.name && title == other.title && subtitle ==
            other.subtitle && count == other.count
   }

   override fun hashCode(): Int {
      // A null field counts as 0. For example, if name hashes to 1 and the other fields are null,
      // the result is 1*31*31*31 = 29791.
      var result = name?.hashCode() ?: 0
      result = 31 * result + (title?.hashCode() ?: 0)
      result = 31 * result + (subtitle?.hashCode() ?: 0)
      result = 31 * result + (count?.hashCode() ?: 0)
      return result
   }

   override fun toString(): String {
      val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 87)).append(name)
            .append(StringDecoder.decode(byteArrayOf(), 195)).append(title)
            .append(StringDecoder.decode(byteArrayOf(), 42)).append(subtitle)
            .append(StringDecoder.decode(byteArrayOf(), 161)).append(count)
      // The built text and one more encoded byte go to appendDecoded, and its returned string is
      // the result.
      return ByteArrayTextReaderC.appendDecoded(byteArrayOf(-122), 175, builder)
   }


}
