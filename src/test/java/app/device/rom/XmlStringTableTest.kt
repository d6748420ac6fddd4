/*
 * Checks that readEntries gives one name/value pair per child of the root, keeping only each
 * child's own leading text. For <b>2<i>x</i></b> the entry is b to 2: the nested x is dropped, and
 * the following <c> still parses.
 */
package app.device.rom

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import java.io.StringReader

@RunWith(RobolectricTestRunner::class)
class XmlStringTableTest {

    @Test
    fun anEntryWithANestedTagKeepsItsOwnName() {
        val table = XmlStringTable.AssetStringTable("rom.xml", "strings")
        val parser = XmlPullParserFactory.newInstance().newPullParser()
        parser.setInput(StringReader("<strings><a>1</a><b>2<i>x</i></b><c>3</c></strings>"))
        // Moves the parser to the root's start tag, where readEntries begins reading.
        while (parser.next() != XmlPullParser.START_TAG) continue
        val entries = table.readEntries(parser)
        assertEquals(listOf("a" to "1", "b" to "2", "c" to "3"), entries.map { it.name to it.value })
    }
}
