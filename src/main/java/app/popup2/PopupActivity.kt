package app.popup2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import app.ad.net.model.RemoteConfig
import app.proxy.handler.PageFactory
import app.version.provider.event.EventHandler
import app.web.bridge.RouteLauncher
import com.tz.gg.pipe.AdsException
import core.framework.ui.base.page.host.PageHostActivity
import net.gandroidkuj.ujbctseasy.R

/**
 * The route launcher's dialog host: shows one route step's page, the fragment that its [PageFactory] makes, with the
 * window placed as the factory's `attach(launcher)` asks (gravity); the step's end ([EventHandler.onEvent]) closes it,
 * and so does a factory that makes no page (or refuses with an [AdsException]). The step is handed over by [open] (a factory and its channel item are no
 * intent extras).
 */
open class PopupActivity : PageHostActivity() {

    override fun setupContentView() {
        setContentView(FrameLayout(this).apply { id = R.id.popup_container })
    }

    override fun initView(savedInstanceState: Bundle?) {
        val step = pendingStep
        pendingStep = null
        if (step == null) {
            finish()
            return
        }
        val (factory, item) = step
        factory.attach(RouteLauncher)
        window.setGravity(RouteLauncher.gravity)
        val page = try {
            factory.createFragment(item, object : EventHandler {
                override fun onEvent() {
                    finish()
                }
            })
        } catch (e: AdsException) {
            null // the factory makes no page for this step
        }
        if (page == null) {
            finish()
            return
        }
        supportFragmentManager.beginTransaction().replace(R.id.popup_container, page).commit()
    }

    companion object {
        private var pendingStep: Pair<PageFactory, RemoteConfig.ChannelItem>? = null

        /** Opens the route step of [factory] for [item] in the host activity [host]. */
        @JvmStatic
        fun open(context: Context, host: Class<out PopupActivity>, factory: PageFactory, item: RemoteConfig.ChannelItem) {
            pendingStep = factory to item
            val intent = Intent(context, host)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
