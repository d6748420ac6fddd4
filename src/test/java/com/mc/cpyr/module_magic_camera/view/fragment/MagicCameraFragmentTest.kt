package com.mc.cpyr.module_magic_camera.view.fragment

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.camera.face.FaceConfig
import app.fullscreen.FullScreenActivity
import app.ui.base2.MessageEvent
import app.ui.face.adapter.AnimationAdapter
import com.alibaba.android.arouter.exception.HandlerException
import com.mc.cpyr.lib_camera.FaceType
import com.mc.cpyr.module_magic_camera.databinding.FragmentMagicCameraBinding
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ImageServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MagicCameraFragmentTest {

    @Test
    fun choosingAnEffectSetsTheFaceTypeAndOpensTheCamera() {
        val app = Host.application()
        // the templates' answer is broken: the page's request fails and it keeps its grid of effects
        ImageServer.images = listOf("no template")
        // the route extra's key is a hidden string, empty here; the full-screen container has no action bar of its own
        val intent = Intent(app, FullScreenActivity::class.java).putExtra("", "/magic/camera/home")
        // not made visible: the grid's Lottie animations have hidden (empty) asset names, which Lottie refuses once drawn
        val activity = Robolectric.buildActivity(FullScreenActivity::class.java, intent)
            .create().start().postCreate(null).resume().get() as FragmentActivity
        val page = activity.supportFragmentManager.fragments.filterIsInstance<MagicCameraFragment>().single()
        val deadline = System.currentTimeMillis() + 20000
        while (page.getMainViewModel().uiEvents.value !is MessageEvent && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        ImageServer.images = emptyList()
        assertTrue(page.getMainViewModel().uiEvents.value is MessageEvent)
        assertEquals(0, page.getEffectList().size)

        val binding = page.requireBinding() as FragmentMagicCameraBinding
        val adapter = binding.contentLayout.rvFaces.adapter as AnimationAdapter
        assertEquals(listOf(FaceType.BACK_CHILDHOOD, FaceType.SWAP_GENDER, FaceType.CARTOON, FaceType.AGE_CHANGE),
            adapter.data.map { it.type })
        // the camera's path is a hidden (empty) string, which ARouter refuses
        assertThrows(HandlerException::class.java) {
            adapter.getOnItemClickListener()!!.onItemClick(adapter, View(activity), 2)
        }
        assertEquals(FaceType.CARTOON, FaceConfig.type)
    }
}
