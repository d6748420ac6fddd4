/*
 * Shows an ad dialog for one placement, unless the app is in restricted mode. In that case the
 * caller's callback gets CLOSE at once and no dialog is built. Otherwise the placement and the
 * full-screen flag become AdDialogFragment params, the callback is wrapped in a StatusConsumer,
 * and the fragment is shown.
 */
package app.ad.dialog

import androidx.fragment.app.FragmentManager
import app.ad.core.view.dialog.AdDialogFragment
import app.cache.mapping.AppConfig
import app.media.model.ValueConsumer
import app.support.text.codec.decoder.TextDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 对话框启动器，用于启动广告对话框。
 */

object DialogLauncher {

    /**
     * 启动广告对话框。
     *
     * @param adPlace 广告位标识。
     * @param fragmentManager Fragment 管理器，用于显示对话框。
     * @param isFullScreen 是否全屏显示对话框，默认为 true。
     * @param callback 广告状态回调，用于接收对话框关闭时的广告状态。
     */
    fun launch(
        adPlace: String,
        fragmentManager: FragmentManager,
        isFullScreen: Boolean = true,
        callback: ValueConsumer<AdStatus>
    ) {
        if (AppConfig.isRestrictedMode()) {
            // 代理父界面回调
            callback.accept(AdStatus.CLOSE)
            return
        }

        val params = AdDialogFragment.Params(adPlace, false, isFullScreen, isFullScreen)
        val dialog = AdDialogFragment.create(params, AdDialogFragment.StatusConsumer(callback))
        // The fragment tag ends with the placement id, so each placement is shown under its own
        // tag.
        dialog.show(
            fragmentManager,
            TextDecoder.decode(byteArrayOf(), 119) + params.placementId
        )
    }
}
