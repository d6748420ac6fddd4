package app.core.launch.config.handlers

import app.router.fragment.FragmentRouter
import app.router.fragment.RouteTable
import app.ui.pagedata.ItemConfig
import app.media.model.Resource
import app.helper2.LogHelper
import app.data.remote.api.AppConfig
import app.ad.net.OnlineConfigData
import app.strings.codec.bytes.impl.ByteStringDecoder
import common.observe.LiveDataObserver
import common.text.StringDecoder
import common.ui.text.size.TextSizeSettings

class ConfigObserver<T>(@JvmField val owner: SingletonHolder)
    : LiveDataObserver<Any?> {
    override
    fun onChanged(data: Any?) {
        val config = data as OnlineConfigData?
        val itemConfig =
            if (config == null) {
                LogHelper.log(
                    ByteStringDecoder.decode(
                        byteArrayOf(), 246),
                    StringDecoder.decode(
                        byteArrayOf(), 102)
                )
                null
            } else {
                val msgCfg = config.msgCfg
                if (msgCfg == null) {
                    LogHelper.log(
                        ByteStringDecoder.decode(
                            byteArrayOf(), 202),
                        StringDecoder.decode(
                            byteArrayOf(), 129)
                    )
                    null
                } else {
                    val item = ItemConfig(msgCfg.sdkType, msgCfg.appId)
                    val routeTable = RouteTable.instance()
                    routeTable.enabled = msgCfg.isUseNewsAd
                    val routeTable2 = RouteTable.instance()
                    routeTable2.maxEntries = msgCfg.newsFirstAd
                    val routeTable3 = RouteTable.instance()
                    routeTable3.retryCount = msgCfg.newsAdInterval
                    RouteTable.instance()
                    val newsFontSize =
                        when (msgCfg.newsFont) {
                            0 -> 0
                            1 -> 1
                            2 -> 2
                            else -> 1
                        }
                    val textSize = TextSizeSettings.current()
                    textSize.sizeHolder.set(
                        textSize.sizeFor(newsFontSize)
                    )
                    item
                }
            }
        (itemConfig ?: ItemConfig(
            ByteStringDecoder.decode(byteArrayOf(), 169), ""))
            .apply {
                LogHelper.log(
                    ByteStringDecoder.decode(byteArrayOf(), 43),
                    ByteStringDecoder.decode(byteArrayOf(), 246) +
                    value +
                    " " +
                    kind
                )
                val appConfig = AppConfig.instance
                color = appConfig.color()
                icon = appConfig.icon()
                subtitle = appConfig.subtitle()
                hint = appConfig.hint()
                suffix = appConfig.suffix()
                RouteTable.instance().pendingSource.setValue(
                    Resource(0, ByteStringDecoder.decode(byteArrayOf(), 168), this)
                )
                FragmentRouter.instance.checkAvailable(ValueLogger)
            }
    }
}
