/*
 * A bottom-anchored dialog that, once the activity-scoped view model publishes a bitmap, lets the
 * user set it as the lock-screen wallpaper or as both lock and home wallpaper, or hand it to
 * ShareBitmapClickLambda. The binding is inflated in createBinding and wired in onActivityCreated,
 * so inflation must come first. Button handlers are attached only inside the bitmaps observer, and
 * each new emission replaces them with ones holding the latest bitmap. After a wallpaper is
 * applied, setResult shows one lazily created AnimationDialogFragment.
 */
package app.dialog.animation

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.account.session.setOnClickDebounced
import app.base.ui.core.common.util.ScreenMetrics
import app.base.ui.dialog.fragment.AdFragment
import app.cache.mapping.EventDispatcher
import app.camera.media.LogHelper
import app.common.text.codec.strings.StringDecoder
import app.ui.binding2.TitleBarBinding
import app.wallpaper.viewmodel.WallpaperBitmapViewModel
import oO00OO00.o0O00o.ooOo0Oo_2

class WallpaperDialogFragment: AdFragment() {
    /**
     * Assigned in createBinding; onActivityCreated reads it and would throw if that had not run
     * yet.
     */
    private lateinit var binding: TitleBarBinding

    override val themeResId: Int
        get() = ScreenMetrics.dialogThemeResId()

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = TitleBarBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * Built on the first setResult call; later calls show that same instance again.
     */
    private val setterLazy = lazy { AnimationDialogFragment() }

    /**
     * Scoped to requireActivity(), so other screens of the same activity share this bitmap source;
     * first access needs the fragment attached.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(WallpaperBitmapViewModel::class.java)
    }

    override fun onViewInflated() {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        EventDispatcher.log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 36))

        // With cancel off and BackKeyListener consuming the back key, only the buttons below can
        // close the dialog.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener())

        // Closes without touching any wallpaper.
        binding.titleText.setOnClickListener {
            EventDispatcher.log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 53))
            setResult(-1)
            dismissAllowingStateLoss()
        }

        // Until the first bitmap arrives, the three buttons below have no debounced handler from
        // this code.
        viewModelLazy.value.bitmaps.observe(this) { pixels ->
            binding.actionText.setOnClickDebounced {
                LogHelper.logger.log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 144))
                EventDispatcher.log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 156))
                dismissAllowingStateLoss()
                // Sets only the lock screen, whereas the detailText handler below sets both lock
                // and home.
                pixels.setLockWallpaper()
                setResult()
            }
            binding.subtitleText.setOnClickDebounced(ShareBitmapClickLambda(this, pixels))
            binding.detailText.setOnClickDebounced {
                LogHelper.logger.log(StringDecoder.decode(byteArrayOf(), 103))
                EventDispatcher.log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 117))
                dismissAllowingStateLoss()
                pixels.setLockWallpaper()
                pixels.setHomeWallpaper()
                setResult()
            }
        }
    }

    private fun Bitmap.setLockWallpaper() {
        val wallpaperManager = WallpaperManager.getInstance(requireContext())
        // FLAG_LOCK needs API 24; older releases get the one-argument call, which has no
        // lock-screen target.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            wallpaperManager.setBitmap(this, null, true, WallpaperManager.FLAG_LOCK)
        } else {
            wallpaperManager.setBitmap(this)
        }
    }

    private fun Bitmap.setHomeWallpaper() {
        val wallpaperManager = WallpaperManager.getInstance(requireContext())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            wallpaperManager.setBitmap(this, null, true, WallpaperManager.FLAG_SYSTEM)
        } else {
            wallpaperManager.setBitmap(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Shows the animation dialog through parentFragmentManager under the tag decoded below.
     */
    fun setResult() {
        setterLazy.value.show(parentFragmentManager, run {
            // The tag is XOR-chained: each byte is unmixed with the byte before it
            val bytes = ByteArray(26)
            for (index in 25 downTo 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 232).toByte()
            String(bytes, Charsets.UTF_8)
        })
    }

    companion object {
        /**
         * These wrappers let callers holding a fragment reference reach the private extension and
         * setResult.
         */
        fun setHomeWallpaper(fragment: WallpaperDialogFragment, bitmap: Bitmap) = with(fragment) { bitmap.setHomeWallpaper() }

        fun notifyResult(fragment: WallpaperDialogFragment) = fragment.setResult()
    }
}
