/*
 * Hosts a routed page. readIntent copies index, position and a parcelable list from the intent
 * extras and updates MMKV values. initWindow lays the window out edge to edge, forwards those
 * three values through ARouter, and shows the returned Fragment over the content area.
 */
package app.background

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import base.strings.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.cache.mapping.EventDispatcher
import core.common.text.security.codec.TextDecoder
import core.framework.ui.base.page.host.PageHostActivity
import app.storage.MmkvStore

@Route(path = "/change/background/model/main")
class BackgroundActivity : PageHostActivity() {
    var position = 0
    var index = 0
    var items: List<Any>  = arrayListOf()
    override fun initWindow(savedInstanceState: Bundle?) {
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        // Cutout mode exists only from API 28, where SHORT_EDGES lets content draw into the cutout
        // area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.attributes = attributes
        }
        // This replaces the flags set above, so the final flags are fullscreen layout plus dark
        // status bar icons.
        window.apply {
            decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 9))
        // For a fragment route, navigation() returns the fragment instance, which the check below
        // relies on.
        val o = ARouter.getInstance()
            .build(TextDecoder.decode(byteArrayOf(), 235))
            .withInt(StringDecoder.decode(byteArrayOf(), 102), index)
            .withInt(StringDecoder.decode(byteArrayOf(), 114), position)
            .withParcelableArrayList(TextDecoder.decode(byteArrayOf(), 91), items as ArrayList<Parcelable>)
            .navigation()
       if (o is Fragment) {
           // Replacing android.R.id.content gives the fragment the whole window, and its simple
           // class name is the tag.
           supportFragmentManager.commit {
               //设置切换效果
               setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
               //传入目标View,目标View布局容器ID,目标Fragment对应的TAG
               replace(android.R.id.content, o, o::class.java.simpleName)
           }
       }
    }

    override fun readIntent(bundle: Bundle) {
        val extras = intent.extras
        // A missing extras bundle throws here, so the next lines need no safe call; an absent int
        // key gives 0.
        index = extras?.getInt(StringDecoder.decode(byteArrayOf(), 95))!!
        position = extras.getInt(TextDecoder.decode(byteArrayOf(), 176))
        items = extras.getParcelableArrayList<Parcelable>(TextDecoder.decode(byteArrayOf(), 220))!!
        // Writes one more than the int read under another key, which defaults to 0, so an unset
        // value stores 1.
        MmkvStore.getInstance().mmkv.encode(StringDecoder.decode(byteArrayOf(), 208), MmkvStore.getInstance().mmkv.decodeInt(StringDecoder.decode(byteArrayOf(), 26), 0) + 1)
        MmkvStore.getInstance().mmkv.encode(TextDecoder.decode(byteArrayOf(), 24), true)
    }
}
