/*
 * Checks that both image paths load a picture from the test news server. One is a FeedItemDelegate
 * card bound to an item whose tag is the URL. The other is a LazyImageView given the URL directly.
 * Loading is asynchronous, so the test polls the main looper until both views hold a drawable or
 * twenty seconds pass.
 */
package app.image.loader

import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.feed.list.cards.FeedItemDelegate
import app.ui.image.LazyImageView
import app.ui.pagedata.TypedItem
import host.Host
import net.gandroidkuj.ujbctseasy.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageLoaderTest {

    @Test
    fun aNewsCardAndANativeAdsImageShowTheNewsServersPicture() {
        Host.application()
        // The test server's base URL comes from the news.server system property.
        val picture = System.getProperty("news.server") + "article/top/1.png"
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = FrameLayout(activity).also { activity.setContentView(it) }
        val delegate = FeedItemDelegate("news")
        val card = delegate.onCreateViewHolder(activity, list).also { list.addView(it.itemView) }
        delegate.onBindViewHolder(card, TypedItem().apply { tags = mutableListOf(picture) })
        // The view is attached at a fixed 120 by 90 size before its URL is set.
        val adImage = LazyImageView(activity).also { list.addView(it, 120, 90); it.setImageUrl(picture) }

        val cardImage = card.itemView.findViewById<ImageView>(R.id.image_view)
        val deadline = System.currentTimeMillis() + 20_000
        // Each round drains the main looper, where loaded images land, then sleeps 20 ms so the
        // fetches can progress. The deadline keeps a stalled load from hanging the run.
        while ((cardImage.drawable == null || adImage.drawable == null) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertNotNull(cardImage.drawable)
        assertNotNull(adImage.drawable)
    }
}
