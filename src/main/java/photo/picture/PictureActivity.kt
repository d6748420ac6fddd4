/*
 * Shows one picture full screen under the /photo/picture route. configureWindow lays the page out
 * behind a transparent status bar; onCreate binds the layout, fills the title from FaceConfig,
 * reads the picture path from the intent and loads it with Glide into the zoomable photoView;
 * onResume logs an event and calls FaceConfig export each time the page comes to the front.
 */
package photo.picture

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import com.alibaba.android.arouter.facade.annotation.Route

import net.gandroidkuj.ujbctseasy.R

import support.text.StringDecoder
import androidx.databinding.DataBindingUtil

import app.camera.face.FaceConfig
import app.camera.media.LogHelper
import app.ui.binding.PhotoBinding
import app.cache.mapping.EventDispatcher
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import core.framework.ui.base.page.host.PageHostActivity
import lib.util.codec.text.bytes.ByteStringDecoder

@Route(path = "/photo/picture")
class PictureActivity : PageHostActivity() {

    override fun configureWindow() {
        window.apply {
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes = attributes.apply {
                    // On API 28 and later, short-edges mode lets the layout extend into a display
                    // cutout along the short screen edges.
                    layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
            // This assignment replaces the flags set above, so the final set is light status bar
            // plus layout fullscreen, without layout stable; light status bar gives dark icons on
            // the transparent bar.
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }

    companion object{
        const val initialFlag=0
    }
    @JvmField
    var picturePath: String? = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<PhotoBinding>(
            this,
            R.layout.lny
        )
        val clickProxy = RetryListener()
        binding.photoModel = clickProxy
        //  标题显示类型
        binding.titleText.text = FaceConfig.instance.type.value
        binding.photoView.minimumScale = 0.5f
        // getStringExtra yields null when the extra is absent, and that null is then logged and
        // handed to Glide.
        picturePath = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 169))
        LogHelper.getLogger().log(StringDecoder.decode(byteArrayOf(), 66) + picturePath)
        //加载照片
        val matchedPictureHandler = Glide.with(binding.photoView)
        val asDrawable = matchedPictureHandler.asDrawable().load(picturePath)
        asDrawable.transition(DrawableTransitionOptions.withCrossFade()).into(binding.photoView)
    }


    inner class RetryListener {
        @JvmField
        val activity: PictureActivity = this@PictureActivity
    }

    override fun onResume() {
        super.onResume()
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 27))
        FaceConfig.instance
            .export(ByteStringDecoder.decode(byteArrayOf(), 61))
    }
}
