/*
 * Shows a bottom-anchored, full-width dialog with a bitmap from an activity-scoped ShareViewModel
 * and lets the user share it to WeChat in one of two scenes or cancel. The bitmap arrives through
 * LiveData observed in onActivityCreated. shareImage later reads that same LiveData value, so a
 * bitmap must have been posted before either share button is tapped. Sharing wraps a path under
 * the app's files directory and the bitmap in an ImageItem, runs it on an IO thread and hands the
 * result to ShareCallback on the main thread.
 */
package app.gallery.dialog.ad

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.camera.media.CameraMedia
import app.cache.mapping.EventDispatcher
import app.gallery.databinding.DialogShareBinding
import app.gallery.dialog.model.ShareViewModel
import app.share.ImageItem

import app.base.ui.core.common.util.ScreenMetrics
import app.base.ui.dialog.fragment.AdFragment

import com.mc.cpyr.wxsdk.WXManager

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File

import net.gandroidkuj.ujbctseasy.R

import strings.builder.ByteArrayTextReaderC
import strings.codec.TextDecoder
import strings.common.StringDecoder

class ShareDialogFragment : AdFragment() {

    /**
     * Assigned in createBinding; onActivityCreated and its click listeners read it, so they depend
     * on createBinding having run first.
     */
    private lateinit var binding: DialogShareBinding
    /**
     * Scoped to the activity, so this is the same instance that other code obtaining
     * ShareViewModel from that activity posts bitmaps to.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(ShareViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        EventDispatcher.log(TextDecoder.decode(byteArrayOf(), 131))
        binding = DialogShareBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With cancel and touch-outside turned off, the dialog's own code closes it only through
        // the cancel button and onPause; back-key handling is left to BackKeyListener.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener())

        binding.cancelButton.setOnClickListener {
            EventDispatcher.log(TextDecoder.decode(byteArrayOf(), 128))
            // The result is set before dismissing; dismissAllowingStateLoss does not throw if the
            // instance state is already saved.
            setResult(-1)
            dismissAllowingStateLoss()
        }

        viewModel.bitmaps.observe(this, Observer<Bitmap> {
            binding.root.findViewById<ImageView>(R.id.mj1).setImageBitmap(it)
        })

        binding.wechatButton.setOnClickListener {
            EventDispatcher.log(TextDecoder.decode(byteArrayOf(), 19))
            // The WeChat button passes scene 0 and the moments button passes scene 1.
            shareImage(this, 0)
            CameraMedia.getInstance().launch(TextDecoder.decode(byteArrayOf(), 114))
        }

        binding.momentsButton.setOnClickListener {
            EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 61))
            shareImage(this, 1)
        }
    }

    override fun onDismissed() {}

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getDialogWidth(): Int = ScreenMetrics.getScreenWidth()

    override fun getBackgroundDrawable(): Drawable = ColorDrawable(Color.TRANSPARENT)

    override fun onPause() {
        super.onPause()
        // Any pause of the fragment closes the dialog.
        dismiss()
    }

    companion object {

        // Hands the picture that the dialog shows to WeChat for the given scene
        fun shareImage(fragment: ShareDialogFragment, scene: Int) {
            val manager = WXManager(fragment.requireContext(), fragment)
            // Throws if no bitmap has been posted yet.
            val bitmap: Bitmap = fragment.viewModel.bitmaps.value!!
            // The path starts with the files directory's absolute path plus a separator, and the
            // decoded text is appended to it.
            val path = ByteArrayTextReaderC.appendDecoded(
                    byteArrayOf(),
                    134,
                    StringBuilder().append(fragment.requireContext().filesDir.absolutePath).append(File.separator)
            )
            val item = ImageItem(path, bitmap)
            // ImageItem is run as the callable on the IO scheduler. The empty error handler means
            // any failure produces no callback at all.
            Observable.fromCallable(item)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ShareCallback(scene, manager), { })
        }
    }
}
