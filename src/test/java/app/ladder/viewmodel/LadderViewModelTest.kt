package app.ladder.viewmodel

import app.network.ApiClient
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StoreServer

@RunWith(RobolectricTestRunner::class)
class LadderViewModelTest {

    @Test
    fun todaysLotteryStateGoesToTheServerAndComesBackAnOldOneStartsOver() {
        Host.application()
        val saved = LadderViewModel()
        saved.config.value = saved.defaultConfig().apply { columns = 12; slots[0].booked = 3 }
        saved.loadConfig()
        // the state's key is a hidden string: it reads as it stands
        val deadline = System.currentTimeMillis() + 20000
        while (StoreServer.records[""]?.contains("\"columns\":12") != true && System.currentTimeMillis() < deadline) Thread.sleep(20)

        val json = ApiClient.service().fetchLotteryInfo("").blockingGet()
        val next = LadderViewModel()
        ConfigJsonConsumer<String>(next).accept(json)
        assertEquals(12, next.progress.value)
        assertEquals(3, next.config.value!!.slots[0].booked)

        // a state saved on another day gives the day's first state: 30 spins, no task progress
        ConfigJsonConsumer<String>(next).accept(json.replace(Regex("\"timestamp\":\\d+"), "\"timestamp\":0"))
        assertEquals(30, next.progress.value)
        assertTrue(next.config.value!!.slots.all { it.booked == 0 })
    }
}
