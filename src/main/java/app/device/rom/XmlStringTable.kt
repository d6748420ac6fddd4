/*
 * Loads a flat XML table of named strings from a stream that a subclass supplies, and looks values
 * up by element name. Reading `entries` parses on demand through `loadEntries`, which moves a pull
 * parser to the root element and lets `readEntries` turn each child element's name and text into a
 * `StringEntry`. The finished list and the name map are then swapped in together. `getString`
 * reads only the map, so it returns an empty string for every name until a load has succeeded.
 * `AssetStringTable` reads the stream from an app asset.
 */
package app.device.rom

import android.content.Context
import app.core.di.AppComponentHolder
import app.base.log.EventLogger
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.HashMap
import oO00OO00.o0O00o.ooOo0Oo_2
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

abstract class XmlStringTable {
    abstract val fileName: String

    @Throws(IOException::class)
    abstract fun openStream(): InputStream

    val context: Context get() = AppComponentHolder.baseAppComponent.context()

    var entries: List<StringEntry> = emptyList()
        get() {
            // An empty list is the only sign that nothing is loaded. A failed load, or a file with
            // no entries, therefore starts a new parse on every read.
            if (field.isEmpty()) {
                try {
                    loadEntries()
                } catch (ex: Exception) {
                    val builder = StringBuilder()
                        .append(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 106)).append(fileName)
                    EventLogger.logError(
                        ex,
                        oOO0O0.o0oOoo0.o0oOooOO.ooO0o0Oo.ooO0o0Oo.oOooO0Oo(byteArrayOf(), 230, builder)
                    )
                }
            }

            return field
        }
        private set

    private var entriesByName: HashMap<String, StringEntry> = HashMap(16)

    @Throws(IOException::class, XmlPullParserException::class)
    fun loadEntries() {
        val parser = XmlPullParserFactory.newInstance().newPullParser()

        parser.setFeature(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 113), false)

        openStream().use { inputStream ->
            InputStreamReader(inputStream, ooOo0Oo_2.ooOooO0O(byteArrayOf(), 143)).use { reader ->
                parser.setInput(reader)
                var eventType = parser.eventType

                // Move to the root element
                while (eventType != XmlPullParser.START_TAG) {
                    eventType = parser.next()
                }

                // Read entries
                val newEntries = readEntries(parser)
                // The list and the map are replaced under one lock, so the two change together.
                synchronized(this) {
                    // Cache entries
                    entries = newEntries
                    entriesByName.clear()

                    // If two entries share a name, the later one wins in the map, while the list
                    // keeps both.
                    newEntries.forEach { entry ->
                        entriesByName.put(entry.name, entry)
                    }
                }
            }
        }
    }

    fun getString(name: String): String {
        return entriesByName.get(name)?.value ?: ""
    }

    @Throws(IOException::class, XmlPullParserException::class)
    fun readEntries(parser: XmlPullParser): List<StringEntry> {
        // The root element must be named `fileName`, or the parser throws.
        parser.require(XmlPullParser.START_TAG, null, fileName)

        val dst = ArrayList<StringEntry>()
        var active: StringEntry? = null
        var eventType: Int

        while (true) {
            eventType = parser.next()
            if (eventType == XmlPullParser.END_TAG && parser.name == fileName) break

            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    // A start tag inside an active entry begins a subtree that is skipped by
                    // depth. For `<a><b><c/></b></a>`, `<c>` raises nesting to 2, `</c>` lowers it
                    // to 1 and `</b>` lowers it to 0. `</a>` still closes `a`.
                    if (active != null) {
                        // Skip nested tags
                        if (parser.eventType != XmlPullParser.START_TAG) throw IllegalStateException()
                        var nesting = 1
                        while (nesting != 0) {
                            when (parser.next()) {
                                XmlPullParser.START_TAG -> ++nesting
                                XmlPullParser.END_TAG -> --nesting
                            }
                        }
                    } else {
                        // The value starts empty, so `<key/>` yields an entry whose value is "".
                        active = StringEntry(parser.name, "")
                    }
                }

                XmlPullParser.TEXT -> {
                    if (active != null) {
                        // Each text event replaces the value rather than appending to it.
                        // `<a>x<b/>y</a>` therefore yields "y".
                        active.value = parser.text ?: ""
                    }
                }

                XmlPullParser.END_TAG -> {
                    // An end tag with no active entry adds nothing, and clearing `active` makes
                    // the next start tag begin a new entry.
                    active?.let(dst::add)
                    active = null
                }
            }
        }

        return dst
    }

    class AssetStringTable(
        val assetPath: String,
        override val fileName: String,
    ) : XmlStringTable() {
        override fun openStream(): InputStream {
            // The caller closes this stream; `loadEntries` does so through `use`.
            return context.assets.open(assetPath)
        }
    }

    class StringEntry(var name: String, var value: String) {
        override fun equals(other: Any?): Boolean {
            return if (this === other) true
            else other is StringEntry && name == other.name && value == other.value
        }

        /**
         * The hash combines both fields, matching `equals`.
         */
        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + value.hashCode()
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 62))
                .append(name)
                .append(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 111)).append(value)
            return oOO0O0.o0oOoo0.o0oOooOO.ooO0o0Oo.ooO0o0Oo.oO0oO0oo(byteArrayOf(-23), 192, builder)
        }
    }

    companion object
}
