/*
 * Round-trips AdRequestParams through an Android Parcel. It checks that equality, the source, the
 * flow key, the step names and the extras map all survive, and that the unset step 2 name stays
 * null. The parcel must be rewound with setDataPosition(0) before reading, because writing leaves
 * the position at the end of the data.
 */
package app.popup.scenes

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdRequestParamsTest {

    @Test
    fun aPopupsParametersKeepTheirFlowAndStepNamesThroughAParcel() {
        val params = AdRequestParams(23, true).apply {
            from = "push"
            flowKey = "flow-1"
            step1AdName = "local"
            step3AdName = "page"
            flowEnabled = true
            extras = mapOf("scene" to "battery")
        }
        val parcel = Parcel.obtain()
        params.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = AdRequestParams.CREATOR.createFromParcel(parcel)

        assertEquals(params, read)
        assertEquals("push", read.from)
        assertEquals("local", read.step1AdName)
        assertNull(read.step2AdName)
        assertEquals("page", read.step3AdName)
        assertTrue(read.flowEnabled)
        // toMap exposes the flow key among its values; here exactly one value starts with "flow".
        assertEquals("flow-1", read.toMap().values.single { it.startsWith("flow") })
        assertEquals("battery", read.extras!!["scene"])
    }
}
