package app.chat.presenter

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import base.ui.fragment.Interactor
import com.alibaba.android.arouter.exception.HandlerException
import host.Host
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItemActionHandlerTest {

    @Test
    fun aFeedItemsTapAsksTheRouterForTheItemsAdPageWhosePathIsHidden() {
        Host.application()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val handler = ItemActionHandler(object : Interactor {
            override val context: Context? = activity
        })

        val refused = runCatching { handler.bindView(ListItem("", FeedItem()), View(activity)) }.exceptionOrNull()

        // AdLauncher builds the ad page's route from a hidden path (empty here): ARouter refuses it, and the
        // channel's page (ListFragment) falls back to the item's article
        assertTrue(refused is HandlerException)
    }
}
