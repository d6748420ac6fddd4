/*
 * Turns the config's position list into an AdSpecList and logs how many specs were kept.
 */
package ad.config.helper

import ad.status.AdSpec
import ad.status.AdSpecList
import app.sdk.core.ads.config.AdConfigLogger
import app.sdk.core.ads.logging.log
import com.vimedia.core.kinetic.config.ADConfig
import common.codec.StringCipher

/**
 * 把 [ADConfig.ADPositionList] 转成注册表 [AdSpecList]（[AdSpec] 三元组集合）。
 *
 * 三个字段任一项为 null 的位点会被跳过。
 */
internal fun collectPositions(positions: ADConfig.ADPositionList): AdSpecList {
    val specs = buildList {
        for (p in positions) {
            // The fields are read in the order oOOOo0Oo, getType(), o0oOooOO; a null in any one of
            // them skips that position, so specs.size can be smaller than the input size.
            val name = p.oOOOo0Oo ?: continue
            val enabled = p.getType() ?: continue
            val type = p.o0oOooOO ?: continue
            add(AdSpec(name, enabled, type))
        }
    }
    AdConfigLogger.log(
        StringCipher.decode(byteArrayOf(), 229),
        StringCipher.decode(byteArrayOf(), 136) + specs.size
    )
    return AdSpecList(specs)
}
