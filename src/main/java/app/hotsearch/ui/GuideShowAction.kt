/*
 * Highlights a target view with a guide overlay and shows a bubble tip while the guide is visible,
 * logging an event on show and on each click. invoke passes a setup lambda to
 * GuideHelper.showGuide; the lambda builds the guide, wires two click paths and stores the guide
 * in owner.guide. The bubble variable is shared by the show and dismiss callbacks, so the tip
 * created on show is the one closed on dismiss.
 */
package app.hotsearch.ui

import android.view.View
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import app.base.di.baseAppComponent
import app.cache.mapping.EventDispatcher
import app.common.function.Consumer
import app.guide.GuideClickListener
import app.guide.GuideVisibilityListener
import app.helper.GuideHelper
import app.hotsearch.component.ButtonComponent
import app.hotsearch.component.ImageComponent
import app.prefs2.GuidePrefs
import app.widget.bubble.BubbleTips
import com.mc.cpyr.guide.Guide
import net.hotsearch.app.R
import oO00OO00.o0O00o.ooOo0Oo_2
import oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo

class GuideShowAction(
    val owner: SeekBarDialog, val view: View, val activity: FragmentActivity,
) : () -> Boolean {
    /**
     * Returns true whether or not GuideHelper runs the setup lambda.
     */
    override fun invoke(): Boolean {
        GuideHelper.showGuide(
            oO00OO00.oOoOoOOo.ooO0o0Oo.oo0O0oo0(owner),
            view
        ) {
            // 当前显示的气泡
            var bubble: PopupWindow? = null
            // An earlier guide from this owner is dismissed first so it does not stay beneath the
            // new one.
            if (owner.guide != null) {
                (owner.guide as Guide).dismiss()
            }

            // Tapping the highlighted target records the time in GuidePrefs and forwards the tap
            // to the real view.
            val onClickListener = View.OnClickListener {
                GuidePrefs.getInstance().saveTimestamp(System.currentTimeMillis())
                view.performClick()
                EventDispatcher.log(
                    ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 103)
                )
            }

            // The button component also records the time, but only closes the guide held in
            // owner.guide.
            val onClickListener1 = View.OnClickListener {
                GuidePrefs.getInstance().saveTimestamp(System.currentTimeMillis())
                owner.guide?.dismiss()
                EventDispatcher.log(
                    ooOo0Oo_2.ooOooO0O(byteArrayOf(), 16)
                )
            }

            val onShown = Consumer<Boolean> {
                val lifecycle = activity.lifecycle
                bubble = BubbleTips.show(view, lifecycle)
                EventDispatcher.log(
                    ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 8)
                )
            }

            val onDismiss = Consumer<Boolean> {
                bubble?.dismiss()
            }

            val builder = Guide.Builder()
            builder.setTargetView(view)
            builder.setAlpha(178)
            // Converts 8 dp to pixels, rounding to nearest: at density 3.0, 8 × 3 + 0.5 = 24.5
            // truncates to 24.
            builder.setHighTargetCorner((8 * baseAppComponent.application.resources.displayMetrics.density + 0.5f).toInt())
            builder.setHighTargetPadding((8 * baseAppComponent.application.resources.displayMetrics.density + 0.5f).toInt())
            builder.configuration.outsideTouchable = false
            builder.setOverlayTarget(false)
            builder.setOnVisibilityChangedListener(GuideVisibilityListener(onShown, onDismiss))
            builder.setOnClickListener(GuideClickListener(onClickListener, TrackClickListener))
            builder.addComponent(ImageComponent(R.drawable.brd))
            builder.addComponent(ButtonComponent(onClickListener1))
            val guide: Guide = builder.createGuide(activity)
            guide.show(activity)
            // Kept on the owner so the button listener and the next invocation can dismiss this
            // guide.
            owner.guide = guide
        }
        return true
    }
}
