/*
 * Holds a dialog option's code, title, message and label with value semantics: two instances with
 * the same four fields are equal, hash alike and print alike.
 */
package app.onboarding.dialog

import app.util.strings.format.impl.StringHelper
import support.text.StringDecoder

class DialogOption(
    val code: Int,
    val title: String,
    val message: String,
    val label: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DialogOption) return false
        return code == other.code && title == other.title &&
                message == other.message && label == other.label
    }

    override fun hashCode(): Int {
        // Starts from code and folds each string in with the multiply-by-31 step, so equal fields
        // always give equal hashes, as equals requires.
        var result = code
        result = 31 * result + title.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + label.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 174))
            .append(code).append(StringDecoder.decode(byteArrayOf(), 234))
            .append(title)
            .append(StringDecoder.decode(byteArrayOf(), 188)).append(message)
            .append(StringDecoder.decode(byteArrayOf(), 190)).append(label)
        // The builder holds each field after a decoded separator; StringHelper appends one last
        // decoded piece and returns the finished string.
        return StringHelper.appendDecodedAndBuild(byteArrayOf(6), 47, builder)
    }

}
