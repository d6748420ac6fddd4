/*
 * Checks Gauge's balance: it starts at 8.88, a draw below 40 lies in 0.4–0.6, and adding past the
 * cap clamps the balance at 100, where draws become 0. Each change is uploaded to the local
 * StoreServer, and uploaded() polls the stored record for up to 20 s until its subtitle equals the
 * given text.
 */
package app.decimal.config

import android.os.Looper
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StoreServer

@RunWith(RobolectricTestRunner::class)
class GaugeTest {

    private fun uploaded(value: String): Boolean {
        val deadline = System.currentTimeMillis() + 20000
        // the record's key is a hidden string: it reads as it stands
        while (StoreServer.records[""]?.contains("\"subtitle\":\"$value\"") != true && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // Checks once more after the loop, so a timeout returns false instead of passing.
        return StoreServer.records[""]?.contains("\"subtitle\":\"$value\"") == true
    }

    @Test
    fun drawsFromTheTierOfTheBalanceAddsUpToTheCapAndUploadsTheBalance() {
        Host.application()
        val gauge = Gauge() // a fresh balance: other tests' dialogs credit the app's one
        // Reads state and drains the main looper before the value is compared.
        gauge.state
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(8.88f, gauge.value, 0.0001f)

        // below 40 the first tier pays 400..600 thousandths
        val amount = gauge.drawAmount()
        assertTrue("$amount", amount in 0.4f..0.6f)
        gauge.addValue(amount)
        assertEquals(8.88f + amount, gauge.value, 0.0001f)
        assertTrue(uploaded(gauge.formattedValue))

        gauge.addValue(1000f)
        assertEquals(100f, gauge.value, 0f)
        assertEquals(0f, gauge.drawAmount(), 0f)
        // At the cap, the uploaded subtitle is the balance written with three decimals.
        assertTrue(uploaded("100.000"))
    }
}
