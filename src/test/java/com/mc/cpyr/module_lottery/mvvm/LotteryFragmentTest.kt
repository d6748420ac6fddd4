package com.mc.cpyr.module_lottery.mvvm

import ad.splash.loader.SplashAdLoader
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.ad.binding.AdController
import app.decimal.config.Gauge
import app.gold.dialog.GoldRewardDialog
import app.gold.dialog.RewardDialogFragment
import app.network.sync.NetworkUpdateScheduler
import app.route.container.RouteContainerActivity
import app.ui.base2.MessageEvent
import com.airbnb.lottie.LottieTask
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LotteryFragmentTest {

    // the wheel opens from its route in the route container (the path's extra key is hidden, empty here)
    private fun open(): Pair<FragmentActivity, LotteryFragment> {
        val activity = Host.start(
            Intent(Host.application(), RouteContainerActivity::class.java).putExtra("", "/lottery/dial")
        ) as FragmentActivity
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<LotteryFragment>().single()
    }

    @Test
    fun aSpinUsesOneOfTheDaysSpinsMovesItsTaskOnAndItsPrizeDialogCreditsTheCoins() {
        Host.application()
        LottieTask.EXECUTOR = java.util.concurrent.Executor { } // the coin animation (hidden name) never loads here
        SplashAdLoader.getInstance().value = AdController()
        val gauge = Gauge.instance
        gauge.state
        shadowOf(Looper.getMainLooper()).idle()
        val before = gauge.value
        val (activity, page) = open()
        val vm = page.spinViewModel
        assertEquals(30, vm.progress.value) // no state saved for today: the day's 30 spins

        // the prize level (15) opens the countdown dialog, which stops at its hidden marker: spin again past it
        var spins = 30
        do {
            if (spins < 30) Thread.sleep(1100) // the start button takes one click a second
            page.requireBinding().panel.btnStart.performClick()
            spins--
            assertEquals(spins, vm.progress.value)
            assertEquals(spins, page.requireBinding().panel.residueDegreeView.autoNum)
        } while (page.lastSpinResult!!.weight == 15)
        assertEquals(30 - spins, vm.config.value!!.slots[0].booked) // the first spin-count task moves on
        val level = page.lastSpinResult!!.weight
        assertEquals(if (level == 60) 270f else 180f, page.dialAngle)

        // the dial stops, then the level's dialog shows and credits its coins
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val dialogs = activity.supportFragmentManager.fragments
        if (level == 60) assertTrue(dialogs.any { it is RewardDialogFragment })
        else assertTrue(dialogs.any { it is GoldRewardDialog })
        assertTrue(gauge.value > before)
    }

    @Test
    fun noSpinOfflineNorOnceTheDaysSpinsAreUsedUp() {
        SplashAdLoader.getInstance().value = AdController()
        val (activity, page) = open()
        val vm = page.spinViewModel
        val spins = vm.progress.value
        NetworkUpdateScheduler.enabled = false // what the network check leaves when the phone is offline
        try {
            page.requireBinding().panel.btnStart.performClick()
        } finally {
            NetworkUpdateScheduler.enabled = true
        }
        assertEquals(activity.getString(net.gandroidkuj.ujbctseasy.R.string.lg0),
            ShadowToast.getLatestToast().view!!.findViewById<android.widget.TextView>(net.gandroidkuj.ujbctseasy.R.id.w09).text.toString())
        assertEquals(spins, vm.progress.value)

        Thread.sleep(1100) // the start button takes one click a second
        vm.progress.value = 0
        page.requireBinding().panel.btnStart.performClick()
        assertEquals(0, vm.progress.value)
        assertNull(page.lastSpinResult)
        assertTrue(vm.uiEvents.value is MessageEvent)
    }
}
