/*
 * Builds an ad view for a fragment and wraps it in a scaled container. createView asks the
 * subclass for the ad info through onReady and picks a renderer by its pageCount. The renderer
 * builds the content inside a new ScaledContainer, which then receives the content's padding and
 * the ad's size and mode. viewLaidOut runs once the container has been laid out, either at once or
 * from a one-shot layout listener.
 */
package app.ad.view.factory

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ad.model.AdInfo
import app.banner.render.BannerRenderer
import androidx.fragment.app.Fragment as BaseDialogFragment
import ad.manager.callback.timeout.AdEventReporter
import app.ui.image.ScaledContainer
import java.lang.ref.SoftReference
import shared.ad.render.DefaultAdRenderer
import shared.ad.render.TemplateAdRenderer
import support.live.AdHost
import shared.text.StringDecoder

abstract class AdViewFactory {
    @JvmField
    var viewRef: SoftReference<View>? = null

    abstract fun onReady(context: Context, adPosition: String, activity: AdHost?, reporter: AdEventReporter?): AdInfo

    fun createView(
        features: String,
        adPosition: BaseDialogFragment,
        adApi: BannerRenderer?,
        adResManager: BannerRenderer?,
        reporter: AdEventReporter
    ): View {
        // The fragment must be attached, because a detached fragment has no context and createView
        // then throws.
        val context = adPosition.context ?: throw Exception(StringDecoder.decode(byteArrayOf(), 236))
        val activity = adPosition.activity
        // The activity is passed on as the host only when it is a FragmentActivity, and otherwise
        // onReady gets null.
        val adInfo = onReady(context, features, if (activity is FragmentActivity) activity as AdHost else null, reporter)
        // Mode 4 uses the second renderer, every other mode the first; each falls back to a default one
        val mAdLoader = if (adInfo.pageCount == 4) {
            adResManager ?: TemplateAdRenderer()
        } else {
            adApi ?: DefaultAdRenderer()
        }

        val mContainer = ScaledContainer(context)
        // A newly built container is not yet attached or laid out, so the listener branch is the
        // usual path.
        if (mContainer.isLaidOut && !mContainer.isLayoutRequested) {
            viewLaidOut()
        } else {
            mContainer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // The listener removes itself first, so viewLaidOut runs once per createView
                    // call and not on every later layout.
                    v.removeOnLayoutChangeListener(this)
                    this@AdViewFactory.viewLaidOut()
                }
            })
        }

        val contentView = mAdLoader.createView(context, mContainer, adInfo)
        // The container takes over the content's padding
        mContainer.setPadding(contentView.paddingStart, contentView.paddingTop, contentView.paddingEnd, contentView.paddingBottom)
        contentView.setPadding(0, 0, 0, 0)
        mContainer.contentWidth = adInfo.position
        mContainer.contentHeight = adInfo.state
        mContainer.contentMode = adInfo.pageCount
        mContainer.scale = 1.0f
        mContainer.addView(contentView)
        return mContainer
    }

    abstract val type: String

    abstract fun viewLaidOut(): Boolean

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 37)
        }
    }
}
