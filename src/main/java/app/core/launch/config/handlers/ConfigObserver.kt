/*
 * Reacts to each new online configuration by building an ItemConfig and publishing it. A null
 * config or a missing msgCfg is logged and replaced by a fallback ItemConfig, and in that case
 * RouteTable and the text size settings are left untouched. Otherwise the msgCfg values are copied
 * into the RouteTable singleton and mapped to a font size for TextSizeSettings. Either way, the
 * chosen item is filled with app-wide fields from AppProxy.appComponent and posted as a Resource
 * to RouteTable.pendingSource. FragmentRouter is then asked to check availability, with
 * ValueLogger as the callback.
 */
package app.core.launch.config.handlers

import app.router.fragment.FragmentRouter
import app.router.fragment.RouteTable
import app.ui.pagedata.ItemConfig
import app.media.model.Resource
import app.helper2.LogHelper
import app.cache.mapping.AppProxy
import app.ad.net.OnlineConfigData
import app.strings.codec.bytes.impl.ByteStringDecoder
import support.lifecycle.LiveDataObserver
import common.text.StringDecoder
import common.ui.display.settings.TextSizeSettings

class ConfigObserver<T>(@JvmField val owner: SingletonHolder)
    : LiveDataObserver<Any?> {
    override
    fun onChanged(data: Any?) {
        // The nullable cast lets a null value take the fallback path instead of throwing. A
        // non-null value of any other type would throw ClassCastException.
        val config = data as OnlineConfigData?
        val itemConfig =
            if (config == null) {
                LogHelper.logInfo(
                    ByteStringDecoder.decode(
                        byteArrayOf(), 246),
                    StringDecoder.decode(
                        byteArrayOf(), 102)
                )
                null
            } else {
                val msgCfg = config.msgCfg
                if (msgCfg == null) {
                    LogHelper.logInfo(
                        ByteStringDecoder.decode(
                            byteArrayOf(), 202),
                        StringDecoder.decode(
                            byteArrayOf(), 129)
                    )
                    null
                } else {
                    val item = ItemConfig(msgCfg.sdkType, msgCfg.appId)
                    val routeTable = RouteTable.getInstance()
                    routeTable.enabled = msgCfg.isUseNewsAd
                    val routeTable2 = RouteTable.getInstance()
                    routeTable2.maxEntries = msgCfg.newsFirstAdPosition
                    val routeTable3 = RouteTable.getInstance()
                    routeTable3.retryCount = msgCfg.newsAdIntervalValue
                    RouteTable.getInstance()
                    val newsFontSize =
                        when (msgCfg.newsFontValue) {
                            0 -> 0
                            1 -> 1
                            2 -> 2
                            else -> 1
                        }
                    val textSize = TextSizeSettings.getInstance()
                    textSize.sizeHolder.value = textSize.sizeFor(newsFontSize)
                    item
                }
            }
        (itemConfig ?: ItemConfig(
            ByteStringDecoder.decode(byteArrayOf(), 169), ""))
            .apply {
                LogHelper.logInfo(
                    ByteStringDecoder.decode(byteArrayOf(), 43),
                    ByteStringDecoder.decode(byteArrayOf(), 246) +
                    value +
                    " " +
                    kind
                )
                // the news requests send these as lsn, appVer, cha, pid and appid (News360Impl, NewsApi)
                val appConfig = AppProxy.appComponent
                // These assignments run on whichever item was chosen, so the fallback item also
                // carries the app's identifiers.
                color = appConfig.lsn
                icon = appConfig.appVersion
                subtitle = appConfig.channel
                hint = appConfig.projectId
                suffix = appConfig.appId
                // The finished item is wrapped in a Resource with code 0 before being set on
                // pendingSource.
                RouteTable.getInstance().pendingSource.setValue(
                    Resource(0, ByteStringDecoder.decode(byteArrayOf(), 168), this)
                )
                FragmentRouter.getInstance().checkAvailable(ValueLogger)
            }
    }
}
