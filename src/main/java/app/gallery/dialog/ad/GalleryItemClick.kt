/*
 * Handles a tap on a gallery item by logging it, reading the tapped image's label and opening a
 * dialog through DialogLauncher. The dialog's result arrives as an AdStatus in a callback, and
 * only one status continues the flow. Without a return tag, the callback routes to another page
 * carrying the fragment's position, category, page id, title and the label, then finishes the
 * activity. With a return tag, it hands the label back through the activity view model and
 * dismisses the fragment.
 */
package app.gallery.dialog.ad

import android.os.Environment
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import app.cache.mapping.EventDispatcher
import app.camera.media.LogHelper
import app.ad.dialog.DialogLauncher
import app.media.model.ValueConsumer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.util.text.codec.bytes.ByteStringDecoder
import oO00OO00.o0O00o.ooOo0Oo_2

/**
 * The fragment's fields are read when the callback fires, not at click time.
 */
class GalleryItemClick(val fragment: GalleryDialogFragment) : OnItemClickListener {

    /**
     * The position indexes the fragment's images list; adapter and view are not used.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        LogHelper.logger.log(ByteStringDecoder.decode(byteArrayOf(), 66) + position)
        LogHelper.logger.log(
            ByteStringDecoder.decode(byteArrayOf(), 224) + Environment.getExternalStorageDirectory().absolutePath
        )
        EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 129))
        // `!!` throws if the images value is null, and an out-of-range position throws too. A null
        // label becomes an empty string, so the label passed on later is never null.
        val label = fragment.viewModel.images.value!![position].label ?: ""
        // Using the child fragment manager ties the launched dialog to this fragment.
        DialogLauncher.launch(
            ByteStringDecoder.decode(byteArrayOf(), 5),
            fragment.childFragmentManager,
            callback = object : ValueConsumer<AdStatus> {
                // A null status makes the safe call yield null, which matches no branch, so
                // nothing happens.
                override fun accept(adStatus: AdStatus?) {
                    // only the AdStatus constant with ordinal 6 continues the flow
                    when ((adStatus as AdStatus?)?.ordinal) {
                        6 -> {
                            val tag = fragment.returnTag
                            if (tag.isNullOrEmpty()) {
                                // Skips routing when the activity is already finishing, which
                                // avoids a second navigation and finish.
                                if (!fragment.requireActivity().isFinishing) {
                                    ARouter.getInstance()
                                        .build(ByteStringDecoder.decode(byteArrayOf(), 188))
                                        .withInt(ByteStringDecoder.decode(byteArrayOf(), 167), fragment.position)
                                        .withInt(ByteStringDecoder.decode(byteArrayOf(), 230), fragment.categoryId)
                                        .withString(
                                            ooOo0Oo_2.ooOooO0O(byteArrayOf(), 129),
                                            fragment.pageId
                                        )
                                        .withString(
                                            ooOo0Oo_2.ooOooO0O(byteArrayOf(), 241),
                                            fragment.pageTitle
                                        )
                                        .withString(
                                            ByteStringDecoder.decode(byteArrayOf(), 93), label
                                        ).navigation()
                                    fragment.requireActivity().finish()
                                }
                            } else {
                                // The label reaches whatever shares the activity view model before
                                // the fragment closes.
                                fragment.activityViewModel.paths.value = label
                                // Allowing state loss keeps the dismiss from throwing if the
                                // callback runs after state was saved.
                                fragment.dismissAllowingStateLoss()
                            }
                        }
                    }
                }

            })
    }
}
