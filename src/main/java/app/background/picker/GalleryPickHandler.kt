/*
 * Handles results from the message dialog. For any result other than -1, it opens a gallery dialog
 * on the host activity's fragment manager and passes each emitted value to DiscardingIntConsumer.
 */
package app.background.picker

import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment
import kit.util.text.codec.bytes.ByteStringDecoder
import kotlin.jvm.internal.Lambda
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions

/**
 * 详细图库选择回调
 */
class GalleryPickHandler(val owner: BackgroundResultObserver<*>) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // The result must be a Number, or the cast throws; -1 ends handling without opening the
        // gallery.
        if ((result as Number).toInt() == -1) return
        GalleryDialogFragment.newInstance(
            ByteStringDecoder.decode(
                byteArrayOf(),
                0xD1
            )
        )
            .showForResult(
                owner.host.supportFragmentManager,
                ByteStringDecoder.decode(
                    byteArrayOf(),
                    0x13
                )
            )
            .subscribe(
                Consumer { DiscardingIntConsumer.accept(it) },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            )
    }
}
