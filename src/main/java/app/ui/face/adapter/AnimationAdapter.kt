/*
 * Fills list rows with looping Lottie animations, one per FaceModel. convert reads only the
 * ordinal of the item's FaceType and uses it to pick an animation file and a matching image assets
 * folder. It then sets endless repeat and starts playback on every bind. Taps on the animation
 * view are routed through the base adapter's child click mechanism, set up once in init.
 */
package app.ui.face.adapter

import android.animation.ValueAnimator
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.gandroidkuj.ujbctseasy.R
import util.strings.StringDecoder
import app.support.strings.codec.impl.ByteTextDecoder
import app.model.face.FaceModel

class AnimationAdapter(dataList: MutableList<FaceModel>) : BaseQuickAdapter<FaceModel, BaseViewHolder>(R.layout.cl5, dataList) {
    init {
        // Registering this id lets the base adapter pass taps on the animation view to an item
        // child click listener, along with the row position.
        addChildClickViewIds(R.id.k4)
    }

    override fun convert(holder: BaseViewHolder, item: FaceModel) {
        val animationView = holder.getView<LottieAnimationView>(R.id.k4)
        // the animation and its image folder are picked by the position of the face type
        when (item.type.ordinal) {
            0 -> {
                animationView.setAnimation(StringDecoder.decode(byteArrayOf(), 218))
                // Lottie looks up the images an animation refers to in this assets folder, so it
                // has to be set together with the animation it belongs to.
                animationView.setImageAssetsFolder(ByteTextDecoder.decode(byteArrayOf(), 6))
            }
            1 -> {
                animationView.setAnimation(ByteTextDecoder.decode(byteArrayOf(), 139))
                animationView.setImageAssetsFolder(ByteTextDecoder.decode(byteArrayOf(), 102))
            }
            2 -> {
                animationView.setAnimation(StringDecoder.decode(byteArrayOf(), 244))
                animationView.setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), 9))
            }
            3 -> {
                animationView.setAnimation(ByteTextDecoder.decode(byteArrayOf(), 85))
                animationView.setImageAssetsFolder(ByteTextDecoder.decode(byteArrayOf(), 203))
            }
        }
        // An ordinal outside 0 to 3 matches no branch and sets nothing, so a reused row keeps its
        // earlier animation and folder and replays it in a loop.
        animationView.setRepeatCount(ValueAnimator.INFINITE)
        animationView.playAnimation()
    }
}
