/*
 * Routed page that shows two fragments, each fetched through ARouter and placed in its own
 * container. onCreate needs a RouteRequest in the shared StateHolder under a decoded key. Without
 * one, the activity finishes at once. Otherwise it stores the request again under a second key,
 * then shows both fragments. Activity results go on to a lazily created BrowserViewModel.
 */
package web.page

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.text.PopupConfig.ByteStringCodec.decoding.ByteStringDecoder
import app.core.base.ui.page.view.FaceTypeBinding
import core.framework.ui.base.page.host.PageHostActivity
import core.ui.base.kit.page.state.StateHolder
import app.web.bridge.BrowserViewModel
import app.web.bridge.RouteLauncher.RouteRequest
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import net.app.main.R
import support.strings.StringDecoder

/**
 * ARouter maps this path to this activity, so navigating to the path opens it.
 */
@Route(path = "/pipe/page/web")
class WebPageActivity : PageHostActivity() {

    /**
     * Container views for the two fragments shown in onCreate.
     */
    val firstContainerId = R.id.cvj
    val secondContainerId = R.id.jo5

    /**
     * The decoded result is discarded.
     */
    init {
        StringDecoder.decode(byteArrayOf(), 156)
    }

    /**
     * Created on first access. NewInstanceFactory builds BrowserViewModel through its no-argument
     * constructor.
     */
    val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(BrowserViewModel::class.java)
    }

    override fun setupContentView() {
        setContentView(R.layout.qd)
    }

    /**
     * replace removes any fragment already in the container. commit schedules the change rather
     * than running it at once.
     */
    fun showFragment(fragment: FaceTypeBinding, containerId: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(containerId, fragment, null)
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        transaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val stateKey = StringDecoder.decode(byteArrayOf(), 51)
        val state = StateHolder.instance.get<Any>(stateKey)
        // as? gives null both when nothing is stored and when the stored value is not a
        // RouteRequest. Either case ends the activity.
        val routeRequest = state as? RouteRequest
        if (routeRequest == null) {
            finish()
            return
        }

        // The same request is stored under a second key before either fragment is created.
        StateHolder.instance.put(StringDecoder.decode(byteArrayOf(), 106), routeRequest)

        val fragment1 = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 125))
            .navigation() as FaceTypeBinding
        val fragment2 = ARouter.getInstance().build(ByteStringDecoder.decode(byteArrayOf(), 48))
            .navigation() as FaceTypeBinding
        // Each fragment gets its own transaction, committed in this order.
        showFragment(fragment1, firstContainerId)
        showFragment(fragment2, secondContainerId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded only after the base class has handled the result. This is the first access
        // that creates the view model.
        viewModel.onActivityResult(requestCode, resultCode, data)
    }
}
