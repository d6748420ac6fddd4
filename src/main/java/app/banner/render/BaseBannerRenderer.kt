/*
 * Binds ad data into a layout supplied by a subclass. createView calls buildContent, then fills
 * each non-null slot returned by the getter hooks from the AdInfo and collects those slots as
 * clickable views. The close view is the exception: it gets a ClickForwarder but is left out of
 * the list. The list and the parent go to info.viewsByParent, right away if the parent is
 * attached, otherwise on its first attach.
 */
package app.banner.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.model.AdInfo
import app.image.loader.ImageLoader
import adsdk.util.text.codec.impl.StringCodec

abstract class BaseBannerRenderer : BannerRenderer {

    companion object {
        // Initialises the string codec together with this class
        init {
            StringCodec.decode(byteArrayOf(), 215)
        }
    }

    override fun createView(context: Context, parent: ViewGroup, info: AdInfo): View {
        // The hooks are queried only after this returns, so views they return can be created here.
        val contentView = buildContent(context, parent, info)
        val clickableViews = mutableListOf<View>()

        getContainer()?.let {
            clickableViews.add(it)
            it.removeAllViews()
            // A View that already has a parent cannot be added elsewhere, so its old parent is
            // emptied of all children first.
            if (info.view.parent is ViewGroup) {
                (info.view.parent as ViewGroup).removeAllViews()
            }
            it.addView(info.view)
        }
        getTitleView()?.let {
            clickableViews.add(it)
            it.text = info.title
        }
        getDescriptionView()?.let {
            clickableViews.add(it)
            it.text = info.body
        }
        getButtonView()?.let {
            clickableViews.add(it)
            it.text = info.url
        }
        getIconView()?.let {
            clickableViews.add(it)
            // The icon is loaded asynchronously through ImageLoader, unlike the main image, which
            // uses a ready bitmap.
            ImageLoader.getInstance().displayWithFallback(it, info.imageUrl, 0, 0, 0, 0)
        }
        getImageView()?.let {
            clickableViews.add(it)
            info.bitmap?.apply {
                // The image is shown only for a non-null, non-recycled bitmap; otherwise the
                // view's visibility stays as the layout set it.
                if (!isRecycled) {
                    it.visibility = View.VISIBLE
                    it.setImageBitmap(this)
                }
            }
        }
        getCloseView()?.let {
            it.setOnClickListener(ClickForwarder(info))
        }

        // The clickable views are registered only once the parent is in a window.
        if (parent.isAttachedToWindow) {
            info.viewsByParent?.accept(parent, clickableViews)
        } else {
            parent.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Removing the listener on first attach means accept runs once, even if the
                    // parent is detached and attached again.
                    parent.removeOnAttachStateChangeListener(this)
                    info.viewsByParent?.accept(parent, clickableViews)
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }

        return contentView
    }

    /**
     * 构建内容视图
     */
    abstract fun buildContent(context: Context, parent: ViewGroup, info: AdInfo): View

    /**
     * 获取容器视图
     */
    abstract fun getContainer(): ViewGroup?

    /**
     * 获取标题 View
     */
    open fun getTitleView(): TextView? = null

    /**
     * 获取描述 View
     */
    open fun getDescriptionView(): TextView? = null

    /**
     * 获取按钮 View
     */
    open fun getButtonView(): TextView? = null

    /**
     * 获取图标 View
     */
    open fun getIconView(): ImageView? = null

    /**
     * 获取主图 View
     */
    open fun getImageView(): ImageView? = null

    /**
     * 获取关闭 View
     */
    open fun getCloseView(): View? = null
}
