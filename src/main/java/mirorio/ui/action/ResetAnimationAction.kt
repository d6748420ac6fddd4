/*
 * Clears Lottie caching state and replays a given composition on the fragment's Lottie view. It
 * logs, clears the in-memory cache, sets a stored state to -1, and removes the cache directory's
 * files and then the directory itself. It then picks a random image-asset folder before attaching
 * the composition and starting playback.
 */
package mirorio.ui.action

import app.anim.lottie.CacheHolder
import app.anim.lottie.LottieCacheUtils
import app.anim.lottie.LottieComposition
import app.anim.lottie.model.cache.store.SettingsHolder
import app.common.util.log.AppLogger
import app.modules.mirorio.ui.binding.MirorioBinding
import app.text.codec.impl.bytes.ByteStringDecoder
import kotlin.random.Random
import strings.codec.StringDecoder
import java.util.Objects

class ResetAnimationAction(private val owner: LotteryFragmentWrapper): (LottieComposition) -> Unit {
    override fun invoke(p1: LottieComposition) {
        AppLogger.instance.log(StringDecoder.decode(byteArrayOf(), 51))
        val context = owner.fragment.requireContext()
        CacheHolder.cache.clear()
        SettingsHolder.setState(-1)
        val path = LottieCacheUtils.of(context).cacheDir()
        if (path.exists()){
            // Only direct children are deleted, one by one, before the directory itself.
            if (path.listFiles()?.isNotEmpty() == true) path.listFiles()!!.forEach { file -> file.delete() }
            path.delete()
        }
        // Throws NullPointerException here if the fragment has no view model, before any view is
        // touched.
        Objects.requireNonNull(owner.fragment.viewModel)
        // The range 0..5 is inclusive, so 5 can be drawn; it matches no branch and leaves the
        // view's current asset folder unchanged.
        val type = (0..5).random(Random.Default)
        when(type){
            0 -> {
                val mBinding = owner.fragment.requireBinding() as MirorioBinding
                mBinding.views.lottieView.imageAssetsFolder = StringDecoder.decode(byteArrayOf(), 173)
            }
            1 -> {
                val mBinding = owner.fragment.requireBinding() as MirorioBinding
                mBinding.views.lottieView.imageAssetsFolder = ByteStringDecoder.decode(byteArrayOf(), 222)
            }
            2 -> {
                val mBinding = owner.fragment.requireBinding() as MirorioBinding
                mBinding.views.lottieView.imageAssetsFolder = StringDecoder.decode(byteArrayOf(), 193)
            }
            3->{
                val mBinding = owner.fragment.requireBinding() as MirorioBinding
                mBinding.views.lottieView.imageAssetsFolder = ByteStringDecoder.decode(byteArrayOf(), 78)
            }
            4->{
                val mBinding = owner.fragment.requireBinding() as MirorioBinding
                mBinding.views.lottieView.imageAssetsFolder = ByteStringDecoder.decode(byteArrayOf(), 87)
            }
        }
        (owner.fragment.requireBinding() as MirorioBinding).views.lottieView.composition = p1
        (owner.fragment.requireBinding() as MirorioBinding).views.lottieView.playAnimation()
    }
}
