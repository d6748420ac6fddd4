/*
 * Suggestion holds the fields of one settings entry, from display texts to availability and list
 * position. equals and hashCode both use the same ten properties, type through result, and leave
 * attr, index and text out. toString writes each of those properties after a runtime-decoded label
 * and hands the builder to BuilderText.finish for the returned string.
 */
package app.cache.dao

import app.common.format.builder.BuilderText
import app.common.text.codec.strings.TextDecoder
import core.text.StringDecoder

/**
 * @property type            设置类型
 * @property key             设置Key值
 * @property title           设置描述
 * @property subtitle        设置副描述
 * @property description     设置简描述
 * @property hint            设置要获取的内容
 * @property tooltip         设置Toast描述
 * @property targetInfo      设置目标信息
 * @property value           设置显示值
 * @property result          设置可用性
 * @property index           设置索引
 **/
class Suggestion(
  val type: Int,
  val key: String,
  val title: CharSequence,
  var subtitle: CharSequence,
  var description: CharSequence,
  hint: CharSequence,
  tooltip: CharSequence,
  targetInfo: CharSequence,
  value: CharSequence,
  result: Boolean = true,
  val attr: Int = 0) {
  
  /**
   * These constructor parameters are copied into var properties so callers can reassign them
   * later; type, key and title stay fixed.
   */
  var hint: CharSequence = hint
  var tooltip: CharSequence = tooltip
  var targetInfo: CharSequence = targetInfo
  var value: CharSequence = value
  var result: Boolean = result
  /**
   * Starts at -1 until a caller assigns a position.
   */
  var index: Int = -1
  /**
   * Not used by equals, hashCode or toString.
   */
  var text: CharSequence = TextDecoder.decode(byteArrayOf(), 203)
  
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Two suggestions that differ only in attr, index or text compare equal.
    if (other !is Suggestion) return false
    return type == other.type &&
      key == other.key &&
      title == other.title &&
      subtitle == other.subtitle &&
      description == other.description &&
      hint == other.hint &&
      tooltip == other.tooltip &&
      targetInfo == other.targetInfo &&
      value == other.value &&
      result == other.result
  }
  
  override fun hashCode(): Int {
    // The local result shadows the property, so the Boolean below is read through this.result.
    // Hashing the same ten fields as equals keeps equal objects hashing equally. Reassigning any
    // of these var fields while the object sits in a hash-based collection leaves it under its old
    // hash.
    var result = type
    result = 31 * result + key.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + subtitle.hashCode()
    result = 31 * result + description.hashCode()
    result = 31 * result + hint.hashCode()
    result = 31 * result + tooltip.hashCode()
    result = 31 * result + targetInfo.hashCode()
    result = 31 * result + value.hashCode()
    result = 31 * result + (if (this.result) 1 else 0)
    return result
  }
  
  override fun toString(): String {
    // Each label is decoded just before its field is appended, so the output follows the
    // declaration order from type to result.
    val builder = StringBuilder()
      .append(TextDecoder.decode(byteArrayOf(), 180)).append(type)
      .append(TextDecoder.decode(byteArrayOf(), 35)).append(key)
      .append(StringDecoder.decode(byteArrayOf(), 19)).append(title)
      .append(TextDecoder.decode(byteArrayOf(), 196)).append(subtitle)
      .append(TextDecoder.decode(byteArrayOf(), 126)).append(description)
      .append(StringDecoder.decode(byteArrayOf(), 36)).append(hint)
      .append(StringDecoder.decode(byteArrayOf(), 106)).append(tooltip)
      .append(TextDecoder.decode(byteArrayOf(), 127)).append(targetInfo)
      .append(StringDecoder.decode(byteArrayOf(), 165)).append(value)
      .append(TextDecoder.decode(byteArrayOf(), 252)).append(result)
    return BuilderText.finish(byteArrayOf(), 44, builder)
  }
}
