/*
 * Keeps a tab's icon, label and badge in fields and shows them in an inflated layout once the view
 * is attached. Setters store values through the m-properties and touch views only when the binding
 * exists. onAttachedToWindow inflates the layout, applies TabStyle text settings and replays the
 * stored values. A badge is either a count in titleView or a dot in dividerView, and turning on
 * one hides the other.
 */
package app.badge.registry

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.databinding.core.layout.DetailBaseBinding
import app.tabs.ui.host.item.TabStyle
import net.gandroidkuj.ujbctseasy.R
import androidx.databinding.DataBindingUtil

class BadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, null, defStyleAttr), BadgeListener {
    /**
     * These fields hold state from before attachment so that onAttachedToWindow can apply it.
     */
    private var resId = 0
    private var name: CharSequence = ""
    private var badgeNumber = 0
    private var badgeShow = false
    private lateinit var binding: DetailBaseBinding
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val binding: DetailBaseBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.rfy, this, true
        )
        this.binding = binding

        // A text size of zero still applies; only a negative size keeps the layout's own size.
        if (TabStyle.tabTextSize >= 0) {
            binding.subtitleView.textSize = TabStyle.tabTextSize
        }
        // A zero color resource means no override is set.
        if (TabStyle.tabTextColor != 0) {
            val btnTextColor = ContextCompat.getColorStateList(context, TabStyle.tabTextColor)
            binding.subtitleView.setTextColor(btnTextColor)
        }
        binding.subtitleView.typeface = Typeface.DEFAULT
        binding.iconView.setImageResource(resId)
        binding.subtitleView.text = name
        binding.root.isSelected = isSelected
        // A positive count takes priority over the dot. For example, badgeNumber 3 with badgeShow
        // true shows "3" with no dot.
        if (badgeNumber > 0) setBadge(badgeNumber) else setBadge(badgeShow)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.unbind()
    }

    /**
     * The dot is always hidden here. A count of zero or less hides the count label as well.
     */
    override fun setBadge(badge: Int) {
        mBadgeNumber = badge
        // Before attachment, only the stored count changes.
        if (!::binding.isInitialized) return
        binding.dividerView.visibility = View.GONE
        if (badge > 0) {
            binding.titleView.visibility = View.VISIBLE
            binding.titleView.text = badge.toString()
        } else {
            binding.titleView.visibility = View.GONE
        }
    }

    fun setImageResource(resId: Int) {
        mResId = resId
        if (!::binding.isInitialized) return
        binding.iconView.setImageResource(mResId)
    }

    fun setText(text: CharSequence) {
        mName = text
        if (!::binding.isInitialized) return
        binding.subtitleView.text = text
    }

    /**
     * This does not clear mBadgeNumber. After setBadge(5) and then setBadge(true), a later attach
     * shows "5" instead of the dot.
     */
    override fun setBadge(show: Boolean) {
        mBadgeShow = show
        if (!::binding.isInitialized) return
        binding.titleView.visibility = View.GONE
        if (show) {
            binding.dividerView.visibility = View.VISIBLE
        } else {
            binding.dividerView.visibility = View.GONE
        }
    }

    /**
     * Setting these properties updates only the fields, not the views, unlike setImageResource and
     * setText.
     */
    var mResId: Int
        get() = resId
        set(resId) {
            this.resId = resId
        }
    var mName: CharSequence
        get() = name
        set(name) {
            this.name = name
        }
    var mBadgeNumber: Int
        get() = badgeNumber
        set(badgeNumber) {
            this.badgeNumber = badgeNumber
        }
    var mBadgeShow: Boolean
        get() = badgeShow
        set(badgeShow) {
            this.badgeShow = badgeShow
        }
}
